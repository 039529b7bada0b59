package app.profile.prima

/**
 * Model of the Prima credentials sheet (fragment_prima_credentials_bottom_sheet). Only its binding names it; nothing reads members yet.
 */
class PrimaCredentialsViewModel
