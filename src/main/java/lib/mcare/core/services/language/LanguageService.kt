package lib.mcare.core.services.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language: Czech (the default) or English. The choice is saved in its own preferences
 * file, so it can be read in Application.attachBaseContext before anything else is set up.
 */
class LanguageService(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The saved language; until one is saved, the device language when the app has strings for it,
     * otherwise Czech.
     */
    var language: String
        get() = prefs.getString(KEY_LANGUAGE, null) ?: defaultLanguage()
        set(value) = prefs.edit().putString(KEY_LANGUAGE, value).apply()

    val isCzech: Boolean
        get() = language == CZECH

    /** True once a language has been saved (chosen by the user or switched to). */
    fun isReady(): Boolean = prefs.contains(KEY_LANGUAGE)

    companion object {
        const val CZECH = "cs"
        const val ENGLISH = "en"
        val SUPPORTED = listOf(CZECH, ENGLISH)

        private const val PREFS_NAME = "language_settings"
        private const val KEY_LANGUAGE = "language"

        private fun defaultLanguage(): String =
            Locale.getDefault().language.takeIf { it in SUPPORTED } ?: CZECH

        /** A context whose resources use the given language. */
        @JvmStatic
        fun wrap(context: Context, language: String): Context {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale(language))
            return context.createConfigurationContext(configuration)
        }

        /**
         * Switches the running app to the given language: the default locale and the resources of
         * the context and of its application.
         */
        @JvmStatic
        fun applyLanguage(context: Context, language: String) {
            val locale = Locale(language)
            Locale.setDefault(locale)
            listOf(context, context.applicationContext).distinct().forEach {
                val configuration = Configuration(it.resources.configuration)
                configuration.setLocale(locale)
                @Suppress("DEPRECATION")
                it.resources.updateConfiguration(configuration, it.resources.displayMetrics)
            }
        }
    }
}
