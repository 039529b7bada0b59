package com.evnorix.vodafone.common.utils

import android.content.Context
import android.util.TypedValue

object Converter {

    /**
     * [dp] density-independent pixels as whole pixels of [context]'s screen.
     */
    @JvmStatic
    fun dp2Px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
