package app.base.core.ui.services

/** What the installation-address screen (J27) is told by its view model. */
sealed class InstallationAddressEvent {
    object Close : InstallationAddressEvent()
}
