package app.mobile.core.ui.myservices.oneservices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.viewpager.widget.PagerAdapter
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.usage.showUsageItems

/** The two tabs of the one-services screen: the services of the number, and its usage. */
class ServicesPagerAdapter(private val activity: BaseActivity, private val viewModel: ServicesViewModel?) : PagerAdapter() {

    override fun getCount() = 2

    override fun getPageTitle(position: Int): CharSequence =
        activity.getString(if (position == 0) R.string.one_services_tab_services else R.string.one_services_tab_usage)

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(if (position == 0) R.layout.one_services_first_tab else R.layout.one_services_second_tab, container, false)
        val content = view.findViewById<LinearLayout>(R.id.content_layout)
        if (position == 0) {
            viewModel?.serviceDetail?.rows?.observe(activity) { rows ->
                content.removeAllViews()
                rows.forEach { row ->
                    content.addView(inflater.inflate(android.R.layout.simple_list_item_2, content, false).apply {
                        findViewById<TextView>(android.R.id.text1).text = row.name
                        findViewById<TextView>(android.R.id.text2).text = row.state
                    })
                }
            }
        } else {
            viewModel?.usageDetail?.usageItems?.let { items ->
                content.showUsageItems(items.get().orEmpty())
                items.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        activity.runOnUiThread { content.showUsageItems(items.get().orEmpty()) }
                    }
                })
            }
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
}
