package app.password

/**
 * State of the password change (activity_change_password). Only its binding names it; nothing reads members yet.
 */
class PasswordState
