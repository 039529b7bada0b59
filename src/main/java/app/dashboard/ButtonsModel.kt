package app.dashboard

/**
 * The buttons with an arrow that a dashboard card lists.
 */
class ButtonsModel {
    /** A button: its label, and what a click does. */
    class Item(val title: String?, val onClick: () -> Unit)
}
