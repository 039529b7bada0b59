package com.tm.permission

/** What is asked for when the user's consent is requested. */
abstract class PermissionRequest {

    enum class Mode { ON, OFF }

    /** Which consent a revoke takes back. */
    enum class Scope { USER_ONLY }

    /** Sent with the consent; the host API passes its user id here. */
    @JvmField
    var reason: String = ""

    @JvmField
    var userPrompt: Boolean = false

    @JvmField
    var forceRequest: Boolean = false

    @JvmField
    var rememberChoice: Boolean = false

    @JvmField
    var mode: Mode = Mode.ON
}
