/*
 * Resolves a privilege type to its localized role label. The Context overload only delegates to
 * the Resources one, and the when covers all three constants with no fallback.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import android.content.Context
import android.content.res.Resources
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.PrivTypeJson

fun PrivTypeJson.accessLabel(context: Context): String {
    return accessLabel(context.resources)
}

fun PrivTypeJson.accessLabel(resources: Resources): String {
    return when (this) {
        PrivTypeJson.END_USER -> resources.getString(R.string.ur_end_user)
        PrivTypeJson.BA_ADMIN -> resources.getString(R.string.ur_ba_admin)
        PrivTypeJson.ADMIN -> resources.getString(R.string.ur_admin)
    }
}
