package app.core.main.domain.menu

/** How a bottom menu item looks: with its own label and icon, or as the TOBi assistant of the layout. */
enum class MenuType {
    STANDARD,
    TOBI
}
