/*
 * Phone number input whose phoneNumber setter keeps the raw value and shows the
 * StringUtils.parseMsisdn form of it. Text typed later changes only the shown text and does not
 * change phoneNumber.
 */
package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.shared.core.ui.design.widgets.helpers.TextViewHelper
import com.evnorix.vodafone.common.utils.StringUtils

class PhoneEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var phoneNumber: String? = null
        set(value) {
            field = value
            setText(StringUtils.parseMsisdn(value))
        }

    init {
        TextViewHelper.setPhoneInput(this)
    }
}
