package app.dashboard

/**
 * Model of the wrong-credentials sheet (fragment_wrong_credentials_bottom_sheet). Only its binding names it; nothing reads members yet.
 */
class WrongCredentialsViewModel
