/*
 * Stacks each news message as a full-width row in a vertical list, with a small transparent
 * divider between rows. createContentView must run first, since bindNews uses the lateinit
 * container it creates. Every bindNews call clears the rows and rebuilds them from the non-null
 * messages.
 */
package com.evnorix.vodafone.ui.interactionpoints

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.mobile.shared.core.errors.handling.ErrorHandler
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.NewsMessageJson

class VerticalInteractionPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : InteractionPointView(context, attrs, defStyleAttr) {

    private lateinit var content: LinearLayoutCompat

    override fun createContentView(): View {
        content = LinearLayoutCompat(context).apply {
            // SHOW_DIVIDER_MIDDLE draws the divider only between children, never before the first
            // or after the last.
            showDividers = LinearLayoutCompat.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ErrorHandler.getDrawableCompat(this.context, R.drawable.transparent_divider_small)
            orientation = LinearLayoutCompat.VERTICAL
        }
        return content
    }

    override fun bindNews(news: List<NewsMessageJson>?) {
        // Clearing first makes repeated binds replace the rows instead of appending to them. A
        // null list leaves the container empty.
        content.removeAllViews()
        news?.let { it.filterNotNull() }?.forEach {
            val itemLayout = createNewsItemView(it)
            content.addView(itemLayout,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }
}
