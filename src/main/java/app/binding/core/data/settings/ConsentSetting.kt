package app.binding.core.data.settings

/**
 * One consent as the user set it, e.g. key "VfOperData" (traffic data) or "VfLocalizationData"
 * (location data); used in place of the stored opt-in of the same meaning.
 */
class ConsentSetting(val key: String, val value: Boolean)
