/*
 * Treats a password-change response as successful only when its status is OK.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.ChangePasswordResponseJson
import com.evnorix.vodafone.data.remote.model.ChangePasswordStatusJson

internal fun ChangePasswordResponseJson.isSuccess(): Boolean {
    return status == ChangePasswordStatusJson.OK
}
