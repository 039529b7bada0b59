package com.evnorix.vodafone.common.utils

import android.content.Context
import android.util.TypedValue

/**
 * Unit conversions for drawing.
 */
object Converter {

    /**
     * Density-independent pixels to whole pixels of this context's display, rounded.
     */
    @JvmStatic
    fun dp2Px(context: Context, dp: Float): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics))

    @JvmStatic
    fun dp2Px(context: Context, dp: Int): Int = dp2Px(context, dp.toFloat())
}
