/*
 * Widget cell holding the credit expiry date; its title is resolved from the held Context each
 * time it is read, not stored.
 */
package com.evnorix.vodafone.common.widget

import android.content.Context
import com.evnorix.vodafone.R
import java.io.Serializable
import java.util.Date

class CreditExpirationWidgetItemInfo(
    private val context: Context,
    val creditExpiration: Date
) : WidgetItemInfo(), Serializable {

    override val title: String
        get() = context.getString(R.string.widget_credit_validity)
}
