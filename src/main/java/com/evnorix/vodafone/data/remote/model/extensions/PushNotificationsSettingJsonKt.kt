/*
 * Reports whether any push notification setting in the list still has the NOT_SET value.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.PushNotificationsSettingJson

fun List<PushNotificationsSettingJson>.isNotSet(): Boolean =
    any { it.value == PushNotificationsSettingJson.Value.NOT_SET }
