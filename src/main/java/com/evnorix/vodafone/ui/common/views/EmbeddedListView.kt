package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A list that lays out all its rows one under another, for use inside a scrolling screen: the
 * [adapter] makes each row, [onItemClickListener] hears a tap on one.
 */
class EmbeddedListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Makes the rows of the list. */
    abstract class Adapter {
        abstract fun getCount(): Int

        abstract fun createItemView(parent: ViewGroup, position: Int): View
    }

    fun interface OnItemClickListener {
        fun onItemClick(view: View, index: Int)
    }

    var adapter: Adapter? = null
        set(value) {
            field = value
            removeAllViews()
            value ?: return
            for (position in 0 until value.getCount()) {
                val row = value.createItemView(this, position)
                row.setOnClickListener { onItemClickListener?.onItemClick(it, position) }
                addView(row)
            }
        }

    var onItemClickListener: OnItemClickListener? = null

    init {
        orientation = VERTICAL
    }
}
