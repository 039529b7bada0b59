/*
 * Widget cell holding the credit balance; its title is a localized string read from the held
 * Context each time it is accessed.
 */
package com.evnorix.vodafone.common.widget

import android.content.Context
import com.evnorix.vodafone.R
import java.io.Serializable

class CreditAmountWidgetItemInfo(
    private val context: Context,
    val creditAmount: Double
) : WidgetItemInfo(), Serializable {

    override val title: String
        get() = context.getString(R.string.widget_credit_amount)
}
