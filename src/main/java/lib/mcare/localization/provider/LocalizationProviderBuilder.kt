package lib.mcare.localization.provider

import android.content.Context
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.R

/**
 * Builds the app's [LocalizationProvider] over the texts shipped in res/raw, one file per language,
 * and makes it the one [Localization] reads.
 */
class LocalizationProviderBuilder(private val context: Context) {

    fun build(): LocalizationProvider {
        val provider = LocalizationProvider { language ->
            RAW_TEXTS[language]?.let { context.resources.openRawResource(it) }
        }
        Localization.provider = provider
        return provider
    }

    companion object {
        private val RAW_TEXTS = mapOf(
            "cs" to R.raw.localization_cs,
            "en" to R.raw.localization_en
        )
    }
}
