package lib.mcare.core.services.analytics

import android.content.Context
import app.features.FeatureKey
import com.evnorix.vodafone.R
import org.json.JSONObject

/**
 * Which features are on. load() reads the switches shipped with the app (res/raw/feature_flags.json,
 * feature name to true/false) into [features]; a feature not named there is off.
 */
class FeatureFlags(private val context: Context) {

    fun load() {
        val json = context.resources.openRawResource(R.raw.feature_flags).bufferedReader().use { it.readText() }
        val switches = JSONObject(json)
        features.enabled = FeatureKey.values().filter { switches.optBoolean(it.name, false) }.toSet()
    }

    class Features {
        @Volatile
        internal var enabled: Set<FeatureKey> = emptySet()

        fun isEnabled(key: FeatureKey): Boolean = key in enabled

        fun isOffersEnabled(): Boolean = isEnabled(FeatureKey.OFFERS)

        val isUpcMigrationDisabled: Boolean
            get() = !isEnabled(FeatureKey.UPC_MIGRATION)
    }

    companion object {
        @JvmField
        val features = Features()
    }
}
