package app.mobile.core.presentation.common.dialog

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import lib.mcare.core.ui.common.dialog.AppDialog

/**
 * A message with a positive and, unless [negative] is null, a negative button; answered with the
 * [DialogButton] pressed (null when cancelled).
 */
open class ConfirmDialog protected constructor(
    val title: CharSequence?,
    val message: CharSequence?,
    val positive: CharSequence,
    val negative: CharSequence?,
    val cancelable: Boolean,
) : AppDialog<DialogButton>() {

    constructor(
        context: Context,
        @StringRes titleResId: Int?,
        @StringRes messageResId: Int,
        @StringRes positiveResId: Int = android.R.string.ok,
        @StringRes negativeResId: Int? = android.R.string.cancel,
        cancelable: Boolean = true,
    ) : this(
        titleResId?.let { context.getString(it) },
        context.getString(messageResId),
        context.getString(positiveResId),
        negativeResId?.let { context.getString(it) },
        cancelable,
    )

    override fun create(context: Context, onResult: (DialogButton?) -> Unit): Dialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> onResult(DialogButton.POSITIVE) }
        if (negative != null) {
            builder.setNegativeButton(negative) { _, _ -> onResult(DialogButton.NEGATIVE) }
        }
        builder.setOnCancelListener { onResult(null) }
        return builder.create()
    }

    companion object {

        /** A confirmation whose message is text rather than a resource. */
        fun build(
            context: Context,
            @StringRes titleResId: Int?,
            message: CharSequence?,
            @StringRes positiveResId: Int = android.R.string.ok,
            cancelable: Boolean = true,
        ) = ConfirmDialog(
            titleResId?.let { context.getString(it) },
            message,
            context.getString(positiveResId),
            context.getString(android.R.string.cancel),
            cancelable,
        )
    }
}
