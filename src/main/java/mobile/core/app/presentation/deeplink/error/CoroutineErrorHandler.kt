package mobile.core.app.presentation.deeplink.error

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.mobile.core.presentation.common.dialog.DialogFactory
import com.evnorix.vodafone.R
import com.google.android.material.snackbar.Snackbar
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import lib.mcare.core.ui.common.dialog.DialogService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.HttpException

/**
 * Tells the user about a failure of a coroutine (a request): an error dialog over [source] when it
 * is an activity, else over the activity in front. A cancelled coroutine is no failure.
 */
object CoroutineErrorHandler : KoinComponent {

    fun handleError(source: Any, e: Throwable) {
        if (e is CancellationException) return
        val dialogService = get<DialogService>()
        val owner = source as? Activity
        val context = owner ?: get<Context>()
        dialogService.show(DialogFactory.create(context, null, messageOf(e)), owner)
    }

    /** As [handleError], but returns only once the user has closed the error dialog. */
    suspend fun handleErrorSuspend(source: Any, e: Throwable) {
        if (e is CancellationException) return
        val dialogService = get<DialogService>()
        val owner = source as? Activity
        val context = owner ?: get<Context>()
        dialogService.showAndAwait(DialogFactory.create(context, null, messageOf(e)), owner)
    }

    /** Shows the error as a snackbar over [activity]'s content; callable from any thread. */
    fun displaySnackbarOnMainThread(activity: Activity, e: Throwable) {
        if (e is CancellationException) return
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing) {
                val content = activity.findViewById<View>(android.R.id.content)
                Snackbar.make(content, messageOf(e), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /** The message for a failure: by HTTP status, a missing connection, or the generic one. */
    fun messageOf(e: Throwable): Int {
        val cause = if (e !is HttpException && e.cause != null) e.cause!! else e
        return when {
            cause is HttpException -> when (cause.code()) {
                400 -> R.string.err_status_400_bad_request
                401 -> R.string.err_status_401_unauthorized
                403 -> R.string.err_status_403_forbidden
                406 -> R.string.err_status_406_not_acceptable
                500 -> R.string.err_status_500_internal_server_error
                501 -> R.string.err_status_501_not_implemented
                503 -> R.string.err_status_503_service_unavailable
                else -> R.string.err_exception_default
            }
            cause is IOException -> R.string.err_no_internet_connection
            else -> R.string.err_exception_default
        }
    }
}
