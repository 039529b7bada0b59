package app.mobile.core.presentation.common.dialog

/** The button a dialog was answered with. */
enum class DialogButton {
    POSITIVE,
    NEGATIVE,
}
