package app.binding.ui.common

/** How a screen shows that work is running: NORMAL shows its progress view. */
enum class LoadingState {
    NORMAL,
}
