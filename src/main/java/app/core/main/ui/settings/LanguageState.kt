package app.core.main.ui.settings

/**
 * What the language screen is told by [SettingsViewModel]: a language was chosen, the app
 * bar's back was tapped, or the choice could not be taken.
 */
sealed class LanguageState {
    class LanguageSelected(val language: String) : LanguageState()
    object BackPressed : LanguageState()
    object Failed : LanguageState()
}
