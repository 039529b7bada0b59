package app.billing

import androidx.databinding.ObservableField

/**
 * What the app bar of a screen shows: its title lines, the back icon, the shadow, the blue theme
 * with light content, the margins, whether its primary button is enabled, and the service number
 * chosen in its selector. Bindings observe the fields, so a change shows at once.
 */
class BottomSheetState(
    title: String? = null,
    preTitle: String? = null,
    subTitle: String? = null,
    messageTitle: String? = null,
    showShadow: Boolean = false,
    val isFinalDialog: Boolean = false
) {
    val title = ObservableField<String>(title)
    val preTitle = ObservableField<String>(preTitle)
    val subTitle = ObservableField<String>(subTitle)
    val messageTitle = ObservableField<String>(messageTitle)
    val navigationIconVisible = ObservableField(false)
    val shadowVisible = ObservableField(showShadow)
    val blueTheme = ObservableField(false)
    val lightContent = ObservableField(false)
    val horizontalMargins = ObservableField(true)
    val bottomMargin = ObservableField(true)
    val primaryEnabled = ObservableField(true)

    /** Set by a screen with a number selector in its app bar. */
    var selectedNumber: ObservableField<String>? = null

    /** What the app bar of an ActionBarActivity shows: title, logo and the number selector. */
    val titleVisible = ObservableField(true)
    val logoVisible = ObservableField(true)
    val selectorVisible = ObservableField(false)

    var isTitleVisible: Boolean
        get() = titleVisible.get() == true
        set(value) = titleVisible.set(value)

    var isLogoVisible: Boolean
        get() = logoVisible.get() == true
        set(value) = logoVisible.set(value)

    var isSelectorVisible: Boolean
        get() = selectorVisible.get() == true
        set(value) = selectorVisible.set(value)

    fun setTitle(title: String?) {
        this.title.set(title)
    }

    /** The app bar of a screen opened from another one: back icon, no shadow. */
    fun prepare(): BottomSheetState {
        navigationIconVisible.set(true)
        shadowVisible.set(false)
        return this
    }

    /** Has the bindings show every field again. */
    fun refresh() {
        listOf(title, preTitle, subTitle, messageTitle, navigationIconVisible, shadowVisible, blueTheme,
            lightContent, horizontalMargins, bottomMargin, primaryEnabled).forEach { it.notifyChange() }
    }

    fun showNavigationIcon() {
        navigationIconVisible.set(true)
    }

    fun showShadow() {
        shadowVisible.set(true)
    }

    fun setThemeBlue() {
        blueTheme.set(true)
    }

    fun setLightContent() {
        lightContent.set(true)
    }

    fun toggleHorizontalMargins() {
        horizontalMargins.set(horizontalMargins.get() != true)
    }

    fun toggleBottomMargin() {
        bottomMargin.set(bottomMargin.get() != true)
    }

    fun disablePrimary() {
        primaryEnabled.set(false)
    }
}
