package app.dashboard

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField

/**
 * One card of the dashboard. [createView] builds the card's view; while [expanded] holds true the
 * card is still loading and a placeholder shows in its place.
 */
abstract class CardItemModel {

    open val expanded: ObservableField<Boolean>? = null

    abstract fun createView(context: Context): View
}
