/*
 * Widget provider that renders the shared widget layout with the base provider's behaviour
 * unchanged.
 */
package com.evnorix.vodafone.widget

import com.evnorix.vodafone.R

open class AppWidgetMediumProvider : AppWidgetBaseProvider() {

    /**
     * Retrieves layout resource id
     */
    override val layoutResId = R.layout.widget
}
