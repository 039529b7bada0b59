package com.evnorix.vodafone.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ImageUtils {

    /** The drawable [drawableRes] drawn into a bitmap at [scale] times its intrinsic size. */
    @JvmStatic
    fun getScaledDrawable(context: Context, @DrawableRes drawableRes: Int, scale: Float): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        val width = (drawable.intrinsicWidth * scale).toInt()
        val height = (drawable.intrinsicHeight * scale).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
