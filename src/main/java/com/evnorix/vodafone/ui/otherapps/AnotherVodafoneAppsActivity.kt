/*
 * Lists apps from the injected AppsRepository on an embedded list, one inflated row per app
 * showing label, description and icon. Tapping a row opens that app's url. The click listener and
 * the adapter index into the same list, so positions line up.
 */
package com.evnorix.vodafone.ui.otherapps

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.EmbeddedListView
import app.analytics.tracking.AnalyticsTags
import mobile.core.app.data.apps.AppItem
import mobile.core.app.data.apps.AppsRepository
import mobile.selfcare.app.ui.common.TrackedPage
import app.client.core.ui.screen.extensions.openLink
import org.koin.android.ext.android.inject

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_OTHER_APPS)
class AnotherVodafoneAppsActivity : ActionBarActivity() {

    /**
     * Resolved lazily by Koin on first use, which is the getApps call in onCreate.
     */
    private val appsRepository: AppsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application_list)
        setScreenTitleRes(R.string.sidebar_item_another_vodafone_apps)
        // The list is fetched synchronously on the main thread and passed straight to showApps.
        showApps(appsRepository.getApps())
        // Called after the content view and title are set, so the toolbar being styled already
        // exists.
        applyToolbarStyle()
    }

    fun showApps(apps: List<AppItem>) {
        showFooterContent()
        val appsList = findViewById<EmbeddedListView>(R.id.list_applications)
        appsList.adapter = AppsAdapter(apps)
        // The index refers to the same apps list the adapter was built from, so apps[index] is the
        // tapped row.
        appsList.onItemClickListener = EmbeddedListView.OnItemClickListener { _, index ->
            openLink(apps[index].url)
        }
    }

    /**
     * Inner class so it can use the activity's layoutInflater.
     */
    inner class AppsAdapter(
        private val items: List<AppItem>
    ) : EmbeddedListView.Adapter() {
        override fun getCount() = items.size
        /**
         * Each call inflates a new row. attachToRoot is false, so the list view adds the row
         * itself.
         */
        override fun createItemView(parent: ViewGroup, position: Int): View {
            val item = items[position]
            return layoutInflater.inflate(R.layout.item_application, parent, false).apply {
                (findViewById<View>(R.id.txt_label) as TextView).text = item.label
                (findViewById<View>(R.id.txt_description) as TextView).text = item.description
                (findViewById<View>(R.id.img_icon) as ImageView).setImageResource(item.icon)
            }
        }
    }
}
