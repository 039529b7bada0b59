package app.shared.core.ui.screen.widget.recycler

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Decorations of the app's lists. */
object ListDecorations {

    /** Draws [separatorRes] between the rows of the vertical list [recyclerView]. */
    @JvmStatic
    fun addSeparator(recyclerView: RecyclerView, @DrawableRes separatorRes: Int) {
        val decoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(recyclerView.context, separatorRes)?.let { decoration.setDrawable(it) }
        recyclerView.addItemDecoration(decoration)
    }
}
