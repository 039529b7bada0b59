package app.core.main.domain.menu

/** The items of the bottom navigation, in display order. */
class BottomMenu(private val items: List<BottomMenuItem>) {

    fun items(): List<BottomMenuItem> = items
}
