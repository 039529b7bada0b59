package app.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.dashboard.banner.DashboardViewModel
import com.evnorix.vodafone.R

/**
 * The first primary card of the dashboard: the usage of the current number as [viewModel] words
 * it (tariff title, number, remaining amount and unit, what is left, booster text, button label).
 * The card follows later changes of those texts. A tap on the card asks for the usage (or service)
 * detail, a tap on the booster text for the booster.
 */
class UsageCardItem(val viewModel: DashboardViewModel) : CardItemModel() {

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.card_usage_dashboard, null, false)
        show(view, R.id.usage_title, viewModel.titleText)
        show(view, R.id.usage_number, viewModel.serviceNumberText)
        show(view, R.id.usage_subtitle, viewModel.subtitle)
        show(view, R.id.usage_primary, viewModel.primaryText)
        show(view, R.id.usage_secondary, viewModel.secondaryText)
        show(view, R.id.usage_booster, viewModel.boosterText)
        show(view, R.id.usage_button, viewModel.buttonText)
        view.setOnClickListener { viewModel.emitNavigationAction() }
        view.findViewById<View>(R.id.usage_booster).setOnClickListener { viewModel.onBoosterClick() }
        return view
    }

    /** A text shows only while it has content. */
    private fun show(card: View, id: Int, text: ObservableField<String>) {
        val textView = card.findViewById<TextView>(id)
        val update = { value: String? ->
            textView.text = value
            textView.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        update(text.get())
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                update(text.get())
            }
        }
        card.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                update(text.get())
                text.addOnPropertyChangedCallback(callback)
            }

            override fun onViewDetachedFromWindow(v: View) {
                text.removeOnPropertyChangedCallback(callback)
            }
        })
    }
}
