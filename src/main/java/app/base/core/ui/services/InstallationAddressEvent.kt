package app.base.core.ui.services

/** What the installation-address screen is told by its view model. */
sealed class InstallationAddressEvent {
    object Close : InstallationAddressEvent()
}
