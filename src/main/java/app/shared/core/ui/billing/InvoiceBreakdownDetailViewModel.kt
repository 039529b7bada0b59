package app.shared.core.ui.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownPriceJson
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownUsageJson
import com.evnorix.vodafone.ui.billing.InvoiceBreakdownDetailActivityArgs
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * One part of an invoice's breakdown, as the breakdown passed it: a price segment with its
 * items and icon, or a usage with its items. Without either there is nothing to show
 * ([Event.ShowError]).
 */
class InvoiceBreakdownDetailViewModel(args: InvoiceBreakdownDetailActivityArgs?) : BaseViewModel() {

    sealed class Event {
        object Close : Event()
        object ShowError : Event()
    }

    private val eventData = EventLiveData<Event>()

    val events: LiveData<Event> = eventData
    val segment: InvoiceBreakdownPriceJson? = args?.invoiceSegment
    val usage: InvoiceBreakdownUsageJson? = args?.invoiceUsage
    val iconRes: Int? = args?.iconRes
    val iconBackgroundRes: Int? = args?.iconBackgroundRes
    val title: LiveData<String?> = MutableLiveData(segment?.title ?: usage?.title)

    init {
        if (segment == null && usage == null) {
            eventData.value = Event.ShowError
        }
    }

    fun close() {
        eventData.value = Event.Close
    }
}
