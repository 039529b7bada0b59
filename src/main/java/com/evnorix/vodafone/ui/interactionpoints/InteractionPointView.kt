package com.evnorix.vodafone.ui.interactionpoints

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.evnorix.vodafone.data.remote.model.NewsMessageJson

/**
 * Shows the user's news items ("interaction points"); subclasses lay the items out. The content
 * view is created once, and the whole view stays hidden until its entry animation starts.
 */
abstract class InteractionPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        visibility = INVISIBLE
        addView(createContentView(), LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Creates the view that holds the news items. */
    protected abstract fun createContentView(): View

    /** Shows these news items in place of those shown before. */
    abstract fun bindNews(news: List<NewsMessageJson>?)

    /** Reveals the view; subclasses animate their content in after this. */
    open fun startEntryAnimation() {
        visibility = VISIBLE
    }

    /** One news item: its subject in bold above its body. */
    protected fun createNewsItemView(news: NewsMessageJson): View =
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(TextView(context).apply {
                text = news.subject
                setTypeface(typeface, Typeface.BOLD)
            })
            addView(TextView(context).apply { text = news.body })
        }
}
