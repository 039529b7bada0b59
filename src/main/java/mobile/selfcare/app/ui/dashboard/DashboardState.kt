package mobile.selfcare.app.ui.dashboard

/**
 * Where loading the dashboard stands: its overlay shows while [LOADING].
 */
enum class DashboardState {
    LOADING,
    LOADED,
    FAILED
}
