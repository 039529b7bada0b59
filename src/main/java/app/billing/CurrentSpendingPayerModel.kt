package app.billing

import androidx.lifecycle.MediatorLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData

/**
 * What the single-payer current spending (activity_current_spending_one_payer) shows: the loading
 * flag, the payer rows, the message and title texts, and the app bar's click listener.
 */
class CurrentSpendingPayerModel {
    val isLoading = ObservableLiveData(false)
    val items = MediatorLiveData<List<SpendingListItem>>()
    val message = MediatorLiveData<String>()
    val title = MediatorLiveData<String>()
    var bottomSheetListener: BottomSheetListener? = null
}
