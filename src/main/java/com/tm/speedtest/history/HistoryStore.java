package com.tm.speedtest.history;

import androidx.annotation.NonNull;

import com.tm.monitoring.Monitor;
import com.tm.util.DataHelper;

import java.util.ArrayList;
import java.util.List;

import speedtest.engine.base.api.Storage;

/**
 * Persists for saving and retrieving speed test history items.<br>
 * This class allows saving and retrieving speed test sessions with their details and items.
 */
@SuppressWarnings("unused")
public class HistoryStore extends Storage.BaseStore {

    /**
     * Cached storage, filled lazily by getStore. Because the field is public, assigning it
     * replaces the storage for every static call in this class.
     */
    public static DataHelper store;

    /**
     * Adds the item to history.
     *
     * @param newItem Item to be added
     * @return Result reported by the persistent storage.
     */
    public static boolean addItem(@NonNull HistoryItem newItem) {
        return getStore().addHistoryItem(newItem);
    }

    /**
     * Unlike addItem, the storage result is discarded.
     */
    public static void removeItem(HistoryItem newItem) {
        getStore().removeHistoryItem(newItem);
    }

    /**
     * Adds all items to history.
     *
     * @param items Item list to add
     * @return Result reported by the persistent storage.
     */
    public static boolean addAllItems(@NonNull List<HistoryItem> items) {
        return getStore().addHistoryItems(items);
    }

    /**
     * Gets the persistent storage.
     */
    public static DataHelper getStore() {
        // Only a null store triggers the lookup, so a storage set from outside is kept. Setting it
        // back to null forces a fresh lookup on the next call.
        if (store == null) {
            store = Monitor.getDatabase();
        }

        return store;
    }

    /**
     * Gets the saved items from history.
     *
     * @return List of items fetched from history.
     */
    @NonNull
    public static List<HistoryItem> getItems() {
        // Returns a copy, so callers may modify the list without altering what the storage
        // returned.
        return new ArrayList<>(getStore().getHistoryItems());
    }

    /**
     * Gets if no speed test history exists.
     *
     * @return True if there are no history items, otherwise false.
     */
    public static boolean isEmpty() {
        return getStore().isHistoryEmpty();
    }

    /**
     * Gets the saved items from history which are still pending.
     *
     * @return List of items fetched from history.
     */
    @NonNull
    public static List<HistoryItem> getPendingItems() {

        // Copied for the same reason as getItems.
        return new ArrayList<>(getStore().getPendingHistoryItems());
    }
}
