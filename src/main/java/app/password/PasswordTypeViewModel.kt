package app.password

/**
 * Model of the password type choice (activity_change_password_type). Only its binding names it; nothing reads members yet.
 */
class PasswordTypeViewModel
