package lib.mcare.core.ui.common.dialog

import android.app.Dialog
import android.content.Context

/**
 * A dialog described by its content; [DialogService] builds it for an activity and hands the
 * user's answer of type [R] (null when the dialog was cancelled or dismissed) to the caller.
 */
abstract class AppDialog<R> {

    /** Builds the Android dialog. [onResult] must be called at most once, with the answer. */
    abstract fun create(context: Context, onResult: (R?) -> Unit): Dialog
}
