/*
 * Configure screen for the small widget; only the layout differs from the base class.
 */
package com.evnorix.vodafone.common.widget

import com.evnorix.vodafone.R

class AppWidgetSmallConfigureActivity : AppWidgetBaseConfigureActivity() {

    override val contentViewLayoutResId = R.layout.activity_widget_small_configure

}
