package mobile.client.app.ui.base.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import com.google.android.gms.maps.model.LatLng

/** Starts [cls] with [args] and the intent [flags]. */
fun Activity.navigateTo(cls: Class<out Activity>, args: ActivityArgs<*>?, flags: Int) =
    ActivityNavigator.start(this, cls, args, flags)

/** Opens the dialer with [phone] filled in. */
fun Activity.makeCall(phone: String) {
    startIntent(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
}

/** Opens an e-mail client addressed to [recipients]; false when no client is installed. */
fun Activity.composeEmail(recipients: Array<String>): Boolean =
    startIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, recipients))

/** Opens a navigation app heading to [location]; false when no app can navigate. */
fun Activity.navigateToLocation(location: LatLng): Boolean =
    startIntent(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${location.latitude},${location.longitude}")))

private fun Activity.startIntent(intent: Intent): Boolean =
    try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
