/*
 * Widget cell for voice calls abroad, with the same used, total, unlimited and unit fields as the
 * usage cell but a fixed title.
 */
package com.evnorix.vodafone.common.widget

import android.content.Context
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import java.io.Serializable

class VoiceAbroadUsageWidgetItemInfo(
    private val context: Context
) : WidgetItemInfo(), Serializable {

    var unit: UnitOfMeasurementJson?=null

    var used: Double = 0.0

    var total: Double = 0.0

    var isUnlimited: Boolean = false

    override val title: String
        get() = context.getString(R.string.widget_voice_to_abroad)
}
