package app.client.core.ui.feature.esim

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages a view pager through the views of [pages] (the onboarding layout holds them in a hidden
 * container, in order); they are taken out of it when the adapter is made.
 */
class OnboardingPagerAdapter(@Suppress("UNUSED_PARAMETER") context: Context, pages: ViewGroup) : PagerAdapter() {

    private val views = (0 until pages.childCount).map { pages.getChildAt(it) }.also { pages.removeAllViews() }

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any = views[position].also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
