package lib.mcare.core.services.remote

/** Posted on the app's EventBus when a remote command has been invoked, with what it was sent. */
class RemoteCommandInvokedEvent(val command: RemoteCommandSettings, val payload: Any?)
