package app.mcare.core.data.local.cache;

import androidx.annotation.Nullable;

import com.evnorix.vodafone.common.servicenumber.ServiceNumber;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory store of what the legacy gateway tasks loaded, one entry per {@link CacheKey}, service
 * number and optional suffix. A key can be frozen for a while (cool-down), during which its data
 * counts as current and is not loaded again.
 */
public class DataCache {

    /**
     * The kinds of data the gateway tasks store; each names the task class that loads it.
     */
    public enum CacheKey {
        ACTIVEPRODUCTS("ActiveProductsTask"),
        AVAILABLEPRODUCTS("AvailableProductsTask"),
        CHECKORDERFEASIBILITY("CheckOrderFeasibilityTask"),
        ONCALLFORWARDSTATUSGET("CallForwardGetTask"),
        ONCALLFORWARDSTATUSPOST("CallForwardPostTask"),
        ONWAITINGSTATUSGET("WaitingStatusGetTask"),
        ONWAITINGSTATUSPOST("WaitingStatusPostTask"),
        ONWELCOMESTATUSGET("WelcomeStatusGetTask"),
        ONWELCOMESTATUSPOST("WelcomeStatusPostTask"),
        ONCLIRSTATUSGET("ClirStatusGetTask"),
        ONCLIRSTATUSPOST("ClirStatusPostTask"),
        ONGCLISTATUSGET("GcliStatusGetTask"),
        ONGCLISTATUSPOST("GcliStatusPostTask"),
        ONCALLBARRINGSTATUSGET("CallBarringGetTask"),
        ONCALLBARRINGSTATUSPOST("CallBarringPostTask"),
        ONABSENCEREASONGET("AbsenceReasonGetTask"),
        ONABSENCEREASONPOST("AbsenceReasonPostTask"),
        ONABSENCEENUMERATIONVALUES("AbsenceEnumerationValuesTask"),
        ONPERSONALNUMBERLISTGET("PersonalNumberListGetTask"),
        ONPERSONALNUMBERLISTPOST("PersonalNumberListPostTask"),
        ONPERSONALNUMBERLISTDELETE("PersonalNumberListDeleteTask"),
        ONPERSONALNUMBERLISTASSOCIATION("PersonalNumberListAssociationTask"),
        ONCHECKPENDINGSERVICEORDER("CheckPendingServiceOrderTask"),
        ONTRANSACTIONDETAIL("SalesTransactionDetailActivityTask");

        /** Simple name of the task class that loads this key. */
        public final String taskName;

        CacheKey(String taskName) {
            this.taskName = taskName;
        }

        public void store(DataCache cache, @Nullable Object data, @Nullable ServiceNumber serviceNumber) {
            store(cache, data, serviceNumber, null);
        }

        /** Entries with different suffixes (e.g. a use-case code) are kept apart. */
        public void store(DataCache cache, @Nullable Object data, @Nullable ServiceNumber serviceNumber, @Nullable String suffix) {
            cache.entry(id(serviceNumber, suffix)).data = data;
        }

        @Nullable
        public Object get(DataCache cache, @Nullable ServiceNumber serviceNumber) {
            return get(cache, serviceNumber, null);
        }

        @Nullable
        public Object get(DataCache cache, @Nullable ServiceNumber serviceNumber, @Nullable String suffix) {
            Entry entry = cache.entries.get(id(serviceNumber, suffix));
            return entry == null ? null : entry.data;
        }

        /** Cool-down: for the given seconds the key's data for this number is not loaded again. */
        public void freeze(DataCache cache, int seconds, @Nullable ServiceNumber serviceNumber) {
            cache.entry(id(serviceNumber, null)).frozenUntilMillis = System.currentTimeMillis() + seconds * 1000L;
        }

        public boolean isFrozen(DataCache cache, @Nullable ServiceNumber serviceNumber) {
            Entry entry = cache.entries.get(id(serviceNumber, null));
            return entry != null && entry.frozenUntilMillis > System.currentTimeMillis();
        }

        private String id(@Nullable ServiceNumber serviceNumber, @Nullable String suffix) {
            return name() + "|" + serviceNumber + (suffix == null ? "" : "|" + suffix);
        }
    }

    private static class Entry {
        Object data;
        long frozenUntilMillis;
    }

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private Entry entry(String id) {
        Entry entry = entries.get(id);
        if (entry == null) {
            entry = entries.computeIfAbsent(id, k -> new Entry());
        }
        return entry;
    }

    /**
     * True when data from an earlier load is stored under a key that the given task (or a task
     * class it extends) loads, for any service number.
     */
    public boolean hasOutdatedData(Object task) {
        for (Class<?> type = task.getClass(); type != null; type = type.getSuperclass()) {
            for (CacheKey key : CacheKey.values()) {
                if (!key.taskName.equals(type.getSimpleName())) continue;
                for (Map.Entry<String, Entry> stored : entries.entrySet()) {
                    if (stored.getKey().startsWith(key.name() + "|") && stored.getValue().data != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void clear() {
        entries.clear();
    }
}
