package app.passwordrecovery

/**
 * Model of the VTV password-recovery sheet (fragment_vtv_passw_recovery_bottom_sheet). Only its binding names it; nothing reads members yet.
 */
class PasswordRecoveryViewModel
