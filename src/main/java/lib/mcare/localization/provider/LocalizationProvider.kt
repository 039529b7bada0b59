package lib.mcare.localization.provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.InputStream

/**
 * Localized texts by key, for one current language at a time. The texts of each language ship with
 * the app as a JSON object of key to text (res/raw/localization_<language>.json); a language is read
 * once and kept.
 *
 * @param sources opens the data of a language, or gives null for a language the app has no data for
 */
class LocalizationProvider(private val sources: (String) -> InputStream?) {

    private val texts = java.util.concurrent.ConcurrentHashMap<String, Map<String, String>>()

    @Volatile
    var currentLanguage: String? = null
        private set

    /**
     * Makes [language] the current language, reading its data unless it was read before; [reload]
     * reads it again anyway.
     */
    suspend fun load(language: String, reload: Boolean) {
        withContext(Dispatchers.IO) {
            if (reload || !texts.containsKey(language)) {
                read(language)
            }
        }
        currentLanguage = language
    }

    /** Switches to [language], reading its data first when needed. */
    fun setCurrentLanguage(language: String) {
        if (!texts.containsKey(language)) {
            read(language)
        }
        currentLanguage = language
    }

    /** The text of [key] in the current language, or null when there is none. */
    fun localize(key: String): String? = currentLanguage?.let { texts[it]?.get(key) }

    @Synchronized
    private fun read(language: String) {
        val json = sources(language)?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: return
        val obj = JSONObject(json)
        texts[language] = obj.keys().asSequence().associateWith { obj.getString(it) }
    }
}
