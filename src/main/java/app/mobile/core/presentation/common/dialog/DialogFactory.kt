package app.mobile.core.presentation.common.dialog

import android.content.Context
import androidx.annotation.StringRes

/** Builds the app's plain message dialogs (one OK button, optionally a cancel button). */
class DialogFactory {

    companion object {

        fun create(
            context: Context,
            title: CharSequence?,
            message: CharSequence?,
            cancelable: Boolean = true,
            withCancelButton: Boolean = false,
        ): ConfirmDialog = MessageDialog(
            title,
            message,
            context.getString(android.R.string.ok),
            if (withCancelButton) context.getString(android.R.string.cancel) else null,
            cancelable,
        )

        fun create(
            context: Context,
            @StringRes titleResId: Int?,
            @StringRes messageResId: Int,
            cancelable: Boolean = true,
            withCancelButton: Boolean = false,
        ): ConfirmDialog = create(
            context,
            titleResId?.let { context.getString(it) },
            context.getString(messageResId),
            cancelable,
            withCancelButton,
        )
    }

    private class MessageDialog(
        title: CharSequence?,
        message: CharSequence?,
        positive: CharSequence,
        negative: CharSequence?,
        cancelable: Boolean,
    ) : ConfirmDialog(title, message, positive, negative, cancelable)
}
