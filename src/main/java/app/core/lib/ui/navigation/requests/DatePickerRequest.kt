package app.core.lib.ui.navigation.requests

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import java.util.Calendar
import java.util.Date
import lib.mcare.core.ui.common.dialog.AppDialog

/**
 * Picks a day, starting at [date] (today when null); answered with the day picked at the time of
 * day of [date] (of now when null), null when cancelled.
 */
class DatePickerRequest(val date: Date?) : AppDialog<Date>() {

    override fun create(context: Context, onResult: (Date?) -> Unit): Dialog {
        val calendar = Calendar.getInstance().apply { time = date ?: Date() }
        val dialog = DatePickerDialog(
            context,
            { _, year, month, day ->
                calendar.set(year, month, day)
                onResult(calendar.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.setOnCancelListener { onResult(null) }
        return dialog
    }
}
