/*
 * Configure screen for the large widget; only the layout differs from the base class.
 */
package com.evnorix.vodafone.common.widget

import com.evnorix.vodafone.R

class AppWidgetLargeConfigureActivity : AppWidgetBaseConfigureActivity() {

    override val contentViewLayoutResId = R.layout.activity_widget_large_configure

}
