package app.profile

/** What a switch settings screen (SwitchSettingsBinding) is bound to; its layout reads nothing yet. */
class SwitchSettingsViewModel
