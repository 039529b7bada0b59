package mobile.selfcare.app.ui.usage.model

import androidx.databinding.ObservableField

/**
 * The data ceiling of a number that takes its data from a shared pool: the most it may use (in
 * GB). [limit] is what the screen edits; [saved] is what the back end holds, null while none is set.
 */
class DataCeiling(val serviceNumber: String, var saved: Int?) {
    val limit = ObservableField<Int>(saved)
}
