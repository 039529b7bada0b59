/*
 * Returns a new ARGB_8888 bitmap enlarged by the paddings, with the source drawn at (left, top)
 * and the margins transparent. Sizes truncate, so a width of 100 with 2.5 on each side gives 105.
 */
package com.evnorix.vodafone.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas

fun Bitmap.addPadding(top: Float = 0f, bottom: Float = 0f, left: Float = 0f, right: Float = 0f): Bitmap {
    val output = Bitmap.createBitmap(
        (this.width + left + right).toInt(),
        (this.height + top + bottom).toInt(),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(output)
    canvas.drawBitmap(this, left, top, null)

    return output
}
