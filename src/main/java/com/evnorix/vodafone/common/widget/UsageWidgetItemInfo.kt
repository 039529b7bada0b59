/*
 * Widget cell for one usage type. It carries used and total amounts, an unlimited flag and a unit,
 * which WidgetGridView turns into a usage bar. Its title maps the service type to a string
 * resource.
 */
package com.evnorix.vodafone.common.widget

import android.content.Context
import androidx.annotation.StringRes
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ServiceUsageTypeJson
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import java.io.Serializable

class UsageWidgetItemInfo(
    private val context: Context,
    val serviceType: ServiceUsageTypeJson
) : WidgetItemInfo(), Serializable {

    var used: Double = 0.0
    var total: Double = 0.0
    var isUnlimited: Boolean = false
    /**
     * Must be set whenever isUnlimited is false, because WidgetGridView unwraps it with !! in that
     * case.
     */
    var unit : UnitOfMeasurementJson? = null

    override val title: String
        get() {
            @StringRes val titleResId: Int? =
                when (serviceType) {
                    ServiceUsageTypeJson.VOICE -> R.string.widget_voice
                    ServiceUsageTypeJson.ROAMING_VOICE -> R.string.widget_voice_roaming
                    ServiceUsageTypeJson.SMS -> R.string.widget_sms
                    ServiceUsageTypeJson.DATA -> R.string.widget_internet
                    ServiceUsageTypeJson.ROAMING_DATA -> R.string.widget_internet_roaming
                    ServiceUsageTypeJson.VOICE_SMS -> R.string.widget_voice_sms
                    else -> null
                }
            // Service types with no mapping fall to the else branch and get an empty title instead
            // of an error.
            return if (titleResId != null) context.getString(titleResId) else ""
        }

}
