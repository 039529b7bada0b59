package app.settings

import com.evnorix.vodafone.data.remote.model.PushNotificationsSettingJson
import com.evnorix.vodafone.data.remote.model.extensions.isNotSet

/**
 * The notification switches of the settings (activity_settings): the back end's push-notification
 * [settings], one per role, and [onPushChanged], which the screen gives the settings a change of the
 * push switch asks for.
 */
class NotificationSettings(
    val settings: List<PushNotificationsSettingJson>,
    private val onPushChanged: (List<PushNotificationsSettingJson>) -> Unit
) {

    /** Push notifications come when a setting is chosen and sends some (self, other or all). */
    val isPushEnabled: Boolean
        get() = !settings.isNotSet() && settings.any { it.value != null && it.value != PushNotificationsSettingJson.Value.NONE }

    /** The push switch was turned [on]: each role's setting becomes SELF, or NONE when off. */
    fun changePush(on: Boolean) {
        val value = if (on) PushNotificationsSettingJson.Value.SELF else PushNotificationsSettingJson.Value.NONE
        onPushChanged(settings.map { PushNotificationsSettingJson(it.role, value) })
    }
}
