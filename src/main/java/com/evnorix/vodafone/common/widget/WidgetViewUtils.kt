/*
 * Stateless helpers that render widget content off-screen. Views are measured, laid out and
 * snapshotted into bitmaps in two different ways. Text colours are picked by skin, a white label
 * gets a black shadow copy, and a view can be scaled down toward a target size. The bitmap helpers
 * and scaleViewToFit call measure themselves, so callers need not lay the view out first.
 */
package com.evnorix.vodafone.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Converter

import kotlin.math.max
import kotlin.math.min

object WidgetViewUtils {

    /**
     * Measures the view, lays it out at its measured size at the origin, then returns the bitmap
     * from the view's drawing cache rather than allocating a new one.
     */
    fun createViewBitmap(view: View, widthMeasureSpec: Int, heightMeasureSpec: Int): Bitmap {
        view.measure(widthMeasureSpec, heightMeasureSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.isDrawingCacheEnabled = true
        return view.drawingCache
    }

    /**
     * Allocates a fresh ARGB_8888 bitmap sized from the layout just applied and draws the view
     * into it, so the result does not depend on the view's drawing cache.
     */
    fun createViewBitmapFromCanvas(view: View, widthMeasureSpec: Int, heightMeasureSpec: Int): Bitmap {
        view.measure(widthMeasureSpec, heightMeasureSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * A skin value of 2 selects white; any other value uses the accent colour.
     */
    fun getCreditTextColor(context: Context, skin: Int): Int {
        return ContextCompat.getColor(context, if (skin == 2) R.color.white else R.color.accent)
    }

    /**
     * Same rule as getCreditTextColor, but with black as the fallback.
     */
    fun getItemTextColor(context: Context, skin: Int): Int {
        return ContextCompat.getColor(context, if (skin == 2) R.color.white else R.color.black)
    }

    /**
     * Stacks a black copy of the text, shifted right and down by offsetDp through its top-left
     * margins, under a white copy in a FrameLayout; the white view is added later and draws on
     * top, giving a drop shadow.
     */
    fun getShadowTextView(context: Context, text: String, offsetDp: Float, fontSizeSp: Int): View {
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        val shadowTextView = TextView(context, null, R.style.TextView)
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(Converter.dp2Px(context, offsetDp), Converter.dp2Px(context, offsetDp), 0, 0)
        shadowTextView.layoutParams = layoutParams
        shadowTextView.text = text
        shadowTextView.setTextColor(Color.BLACK)
        shadowTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp.toFloat())
        frameLayout.addView(shadowTextView)

        val textView = TextView(context, null, R.style.TextView)
        val layoutParams2 = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = layoutParams2
        textView.text = text
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp.toFloat())
        frameLayout.addView(textView)

        return frameLayout
    }

    fun scaleViewToFit(view: View, width: Int?, height: Int?) {
        if (width == null && height == null) {
            IllegalArgumentException("Either width or height has to be set.")
        }
        // Measuring with UNSPECIFIED makes measuredWidth and measuredHeight the view's natural
        // size, which the factors below divide by.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // A null or zero target gives that axis no factor.
        var scaleX = if (width != null && width != 0) width.toFloat() / view.measuredWidth.toFloat() else null
        var scaleY = if (height != null && height != 0) height.toFloat() / view.measuredHeight.toFloat() else null
        var scaleFactor: Float
        // With both targets the larger factor wins, e.g. a 100x50 target for a 200x40 view gives
        // 0.5 and 1.25, so 1.25 is chosen and then capped to 1.0.
        if (scaleX != null && scaleY != null) {
            scaleFactor = max(scaleX, scaleY)
        } else if (scaleX != null) {
            scaleFactor = scaleX
        } else if (scaleY != null) {
            scaleFactor = scaleY
        } else {
            // With no usable target the scale stays at 1.0.
            scaleFactor = 1.0f
        }
        // limit scale factor to 1.0 to shrink only, never enlarge
        scaleFactor = min(scaleFactor, 1.0f)
        // The same factor goes to both axes, which keeps the aspect ratio; only the drawn scale
        // changes, not the layout params.
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
    }
}
