package mobile.client.app.ui.screen.dialog

import android.app.Dialog
import android.content.Context
import android.widget.NumberPicker
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import lib.mcare.core.ui.common.dialog.AppDialog

/**
 * Picks a value from [min] to [max] in steps of [step], starting at [value] (put into that range);
 * each value is shown through the format [valueFormatRes]. Answered with the value picked, null
 * when cancelled.
 */
class NumberPickerParams(
    @StringRes val titleRes: Int,
    val min: Int,
    val max: Int,
    val step: Int,
    val value: Int,
    @StringRes val valueFormatRes: Int
) : AppDialog<NumberPickerParams.Result>() {

    class Result(val timeout: Int)

    override fun create(context: Context, onResult: (Result?) -> Unit): Dialog {
        val values = (min..max step step).toList()
        val picker = NumberPicker(context).apply {
            minValue = 0
            maxValue = values.size - 1
            displayedValues = values.map { context.getString(valueFormatRes, it) }.toTypedArray()
            this.value = values.indexOfFirst { it >= this@NumberPickerParams.value }.takeIf { it >= 0 } ?: values.size - 1
            wrapSelectorWheel = false
        }
        return AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ -> onResult(Result(values[picker.value])) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(null) }
            .setOnCancelListener { onResult(null) }
            .create()
    }
}
