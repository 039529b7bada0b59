package lib.mcare.core.ui.common.dialog

import android.app.Activity
import android.app.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import mobile.core.app.presentation.deeplink.dialog.FingerprintDialog
import mobile.core.app.presentation.deeplink.dialog.FingerprintDialogParams
import mobile.core.app.presentation.deeplink.dialog.FingerprintDialogResult

/**
 * Shows [AppDialog]s over an activity: the given owner, or else the activity in front
 * ([currentActivity]). A dialog shown over a lifecycle owner is dismissed when the owner is
 * destroyed; the answer then is null.
 */
class DialogService(private val currentActivity: () -> Activity?) {

    fun <R> show(dialog: AppDialog<R>, owner: Activity? = null, callback: ((R?) -> Unit)? = null): Dialog? {
        val activity = owner ?: currentActivity()
        if (activity == null || activity.isFinishing) {
            callback?.invoke(null)
            return null
        }
        var answered = false
        var observer: LifecycleEventObserver? = null
        val lifecycle = (activity as? LifecycleOwner)?.lifecycle
        val androidDialog = dialog.create(activity) { result ->
            if (!answered) {
                answered = true
                observer?.let { lifecycle?.removeObserver(it) }
                callback?.invoke(result)
            }
        }
        androidDialog.setOnDismissListener {
            if (!answered) {
                answered = true
                observer?.let { lifecycle?.removeObserver(it) }
                callback?.invoke(null)
            }
        }
        if (lifecycle != null) {
            observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) androidDialog.dismiss()
            }
            lifecycle.addObserver(observer)
        }
        androidDialog.show()
        return androidDialog
    }

    /** Shows [dialog] and suspends until it is answered; cancelling the caller dismisses it. */
    suspend fun <R> showAndAwait(dialog: AppDialog<R>, owner: Activity? = null): R? =
        suspendCancellableCoroutine { continuation ->
            val shown = show(dialog, owner) { result ->
                if (continuation.isActive) continuation.resume(result)
            }
            continuation.invokeOnCancellation { shown?.dismiss() }
        }

    /** Asks for a fingerprint; the answer is null when the dialog was closed without one. */
    fun showFingerprintDialog(
        params: FingerprintDialogParams,
        owner: Activity?,
        callback: (FingerprintDialogResult?) -> Unit
    ): Dialog? = show(FingerprintDialog(params), owner, callback)
}
