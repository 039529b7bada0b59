package app.client.core.ui.base.widget.indicator

import androidx.core.content.ContextCompat
import com.evnorix.vodafone.R
import com.viewpagerindicator.CirclePageIndicator

/** Gives a page indicator the app's look: the current page filled in the accent colour, the others in the secondary text colour. */
object PageIndicatorStyler {

    fun style(indicator: CirclePageIndicator) {
        val context = indicator.context
        indicator.fillColor = ContextCompat.getColor(context, R.color.accent)
        indicator.pageColor = ContextCompat.getColor(context, R.color.secondary_text)
        indicator.strokeColor = ContextCompat.getColor(context, R.color.secondary_text)
        indicator.radius = 4 * context.resources.displayMetrics.density
    }
}
