/*
 * Widget provider that inherits the medium provider's behaviour with the shared layout.
 */
package com.evnorix.vodafone.widget

import com.evnorix.vodafone.R

class AppWidgetLargeProvider : AppWidgetMediumProvider() {

    /**
     * Retrieves layout resource id
     */
    override val layoutResId = R.layout.widget
}
