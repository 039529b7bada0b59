package app.settings

/**
 * The notification switches of the settings (activity_settings). Only its bindings name it; nothing reads members yet.
 */
class NotificationSettings
