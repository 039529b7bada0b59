package app.shared.core.common.events

import java.io.File

/**
 * Posted on the app's EventBus when the profile picture of a service number has changed.
 */
class ProfilePictureEvent(val number: String?, val picture: File)
