/*
 * Shows news messages one per page in a horizontally swiped pager with a dot indicator below it,
 * both kept invisible until the entry animation runs. createContentView builds the pager, its
 * adapter and the indicator, and it must run before bindNews or startEntryAnimation, because both
 * read the lateinit fields it assigns. bindNews passes the non-null messages to the adapter, which
 * then rebuilds every page. startEntryAnimation slides the pager in and reveals the indicator only
 * when there is more than one page.
 */
package com.evnorix.vodafone.ui.interactionpoints

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.mobile.core.presentation.deeplink.animation.animateAppearance
import com.viewpagerindicator.CirclePageIndicator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Converter
import com.evnorix.vodafone.data.remote.model.NewsMessageJson
import com.evnorix.vodafone.ui.common.views.WrapViewPager

class HorizontalInteractionPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : InteractionPointView(context, attrs, defStyleAttr) {

    private lateinit var adapter: NewsPagerAdapter
    private lateinit var viewPager: ViewPager
    private lateinit var indicator: CirclePageIndicator

    override fun createContentView(): View {
        val contentRoot = LinearLayoutCompat(context)
        contentRoot.orientation = LinearLayoutCompat.VERTICAL

        // A null list makes getCount return 0, so the pager has no pages until bindNews supplies
        // messages.
        adapter = NewsPagerAdapter(null)

        viewPager = WrapViewPager(context).apply {
            adapter = this@HorizontalInteractionPointView.adapter
            // Hidden until startEntryAnimation. INVISIBLE still takes part in layout, so the
            // pager's height is already measured before it slides in.
            visibility = INVISIBLE
        }
        contentRoot.addView(viewPager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        indicator = CirclePageIndicator(context).apply {
            visibility = INVISIBLE
            fillColor = Color.WHITE
            strokeColor = Color.TRANSPARENT
            // ARGB white at alpha 0x80, about half opacity, used for the unselected dots.
            pageColor = 0x80ffffff.toInt()
            radius = Converter.dp2Px(this.context, 3.5f).toFloat()
            // This needs viewPager to be assigned already, so the pager must be created before the
            // indicator.
            setViewPager(this@HorizontalInteractionPointView.viewPager)
        }
        contentRoot.addView(indicator)
        // addView gave the indicator the parent's default LinearLayoutCompat params, so this cast
        // holds. Margins are applied by setting the params back.
        val lp = indicator.layoutParams as LinearLayoutCompat.LayoutParams
        lp.topMargin = Converter.dp2Px(context, 2.5f)
        lp.bottomMargin = Converter.dp2Px(context, 25f)
        indicator.layoutParams = lp

        return contentRoot
    }

    override fun bindNews(news: List<NewsMessageJson>?) {
        // A null list leaves the current pages as they are. Null entries are dropped before
        // paging.
        news?.let { adapter.setNews(it.filterNotNull()) }
    }

    override fun startEntryAnimation() {
        super.startEntryAnimation()
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right).apply {
            startOffset = 250L
            duration = 300L
            interpolator = BounceInterpolator()
        }
        viewPager.visibility = VISIBLE
        viewPager.startAnimation(animation)
        // With a single message the indicator stays invisible, because one dot would carry no
        // information.
        if (adapter.count > 1) {
            indicator.visibility = VISIBLE
            indicator.animateAppearance(triggerAnimation = true, animationOffset = 300L, animationDuration = 500L)
        }
    }

    /**
     * This is an inner class so instantiateItem can call the enclosing view's createNewsItemView.
     */
    private inner class NewsPagerAdapter(private var news: List<NewsMessageJson>?) : PagerAdapter() {

        fun setNews(news: List<NewsMessageJson>) {
            this.news = news
            notifyDataSetChanged()
        }

        override fun getCount(): Int = news?.size ?: 0

        /**
         * POSITION_NONE makes the ViewPager destroy and re-instantiate every page after
         * notifyDataSetChanged, so a new list fully replaces the old views.
         */
        override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

        /**
         * instantiateItem returns the page view itself as its key, so an identity check is enough
         * to match them.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        /**
         * news!! is only reached when getCount is above 0, which requires news to be non-null.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            createNewsItemView(news!![position]).apply { container.addView(this) }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
