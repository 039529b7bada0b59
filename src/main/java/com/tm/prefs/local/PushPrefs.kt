package com.tm.prefs.local

/**
 * Internal Preference object that handles the Preferences related to push messaging.
 * The class handles the preferences related to
 * - UA: Urban Airship
 * - FCM: FireBase Cloud Messaging
 *
 * Setter and Getter of the following properties are Base64 encoded:
 *
 * - UA Channel ID
 * - UA Named User
 * - FCM Instance ID
 */
internal object PushPrefs {

    // PREFERENCES

    // == UA =========================================================================================
    private val channelIdPref = Base64StringPref("KEY_UA_CHANNEL_ID", "")
    /**
     * Stored as Base64 through Base64StringPref; reads back an empty string until set.
     */
    @JvmStatic
    var channelId:String by channelIdPref

    private val namedUserPref = Base64StringPref("KEY_UA_NAMED_USER", "")
    @JvmStatic
    var namedUser:String by namedUserPref

    // == FCM ========================================================================================
    private val instanceIdPref = Base64StringPref("KEY_FCM_INSTANCE_ID", "")
    @JvmStatic
    var instanceId:String by instanceIdPref

    @JvmStatic
    fun updateChannelId(channelId: String) {
        // The PushPrefs prefix is needed because the parameter shadows the property.
        PushPrefs.channelId = channelId
    }

    @JvmStatic
    fun updateInstanceId(instanceId: String) {
        PushPrefs.instanceId = instanceId
    }

    @JvmStatic
    fun updateNamedUser(namedUser: String) {
        PushPrefs.namedUser = namedUser
    }

    /**
     * Clears only the channel ID and named user; instanceId is left as is.
     */
    fun reset() {
        channelId = ""
        namedUser = ""
    }
}
