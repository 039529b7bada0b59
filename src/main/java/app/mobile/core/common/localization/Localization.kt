package app.mobile.core.common.localization

import lib.mcare.localization.provider.LocalizationProvider

/**
 * Static access to the localized texts of the current language. A key without a text (or any key
 * before the provider is built) comes back as the key itself.
 */
object Localization {

    @Volatile
    var provider: LocalizationProvider? = null

    @JvmStatic
    fun getText(key: String): String = provider?.localize(key) ?: key

    /** The text of [key] with its %s / %d placeholders filled in from [args]. */
    @JvmStatic
    fun getFormattedText(key: String, vararg args: Any?): String = String.format(getText(key), *args)

    /** "hour" in the form that goes with [count] (Czech has one, few and many). */
    @JvmStatic
    fun getHoursLabel(count: Int): String = getText(pluralKey("general.hours", count))

    @JvmStatic
    fun getMinutesLabel(count: Int): String = getText(pluralKey("general.minutes", count))

    private fun pluralKey(key: String, count: Int): String = when (count) {
        1 -> "$key.one"
        2, 3, 4 -> "$key.few"
        else -> "$key.many"
    }
}
