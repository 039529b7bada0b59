package app.mobile.shared.core.errors.handling

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.mobile.core.common.view.message.MessageDuration
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.IntentUtils
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import com.evnorix.vodafone.ui.login.LoginActivity

/** Shows error messages to the user and closes screens that cannot go on after an error. */
object ErrorHandler {

    /** Shows [messageResId] (by default the generic error) as a toast. */
    @JvmStatic
    @JvmOverloads
    fun showError(
        context: Context,
        @StringRes messageResId: Int = R.string.err_default,
        duration: MessageDuration = MessageDuration.SHORT,
    ) {
        Toast.makeText(context.applicationContext, messageResId, duration.toastLength).show()
    }

    /** Closes the screen, e.g. when the user dismisses it after an error. */
    @JvmStatic
    fun close(activity: Activity) {
        activity.finish()
    }

    /** The section needs a signed-in user again: the login screen replaces the screens open. */
    @JvmStatic
    fun showLogin(activity: Activity) {
        IntentUtils.startFirstActivity(activity, LoginActivity::class.java)
    }

    /** Closes the screens above the dashboard and returns to it. */
    @JvmStatic
    fun returnToLandingScreen(activity: Activity) {
        val intent = Intent(activity, MVA10DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

    @JvmStatic
    fun getDrawableCompat(context: Context, @DrawableRes drawableResId: Int): Drawable? =
        ContextCompat.getDrawable(context, drawableResId)
}
