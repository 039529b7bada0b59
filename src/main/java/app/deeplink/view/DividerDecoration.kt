package app.deeplink.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of [size] px between the items of a list, inset by [padding] px on both sides. No
 * line follows the last item; with [hasFooter] the last item is a footer and no line goes above it
 * either.
 */
class DividerDecoration(
    @ColorInt color: Int,
    private val size: Int,
    private val padding: Int,
    private val hasFooter: Boolean
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun hasDividerBelow(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val lastWithDivider = count - if (hasFooter) 3 else 2
        return position != RecyclerView.NO_POSITION && position <= lastWithDivider
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasDividerBelow(parent, view)) size else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + padding
        val right = parent.width - parent.paddingRight - padding
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasDividerBelow(parent, child)) {
                val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + size).toFloat(), paint)
            }
        }
    }
}
