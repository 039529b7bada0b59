/*
 * Configure screen for the medium widget; only the layout differs from the base class.
 */
package com.evnorix.vodafone.common.widget

import com.evnorix.vodafone.R

class AppWidgetMediumConfigureActivity : AppWidgetBaseConfigureActivity() {

    override val contentViewLayoutResId = R.layout.activity_widget_medium_configure

}
