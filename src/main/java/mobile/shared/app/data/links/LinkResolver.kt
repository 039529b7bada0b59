package mobile.shared.app.data.links

import android.app.Activity
import android.net.Uri
import lib.mobile.core.data.remote.EnvironmentConfiguration
import lib.mobile.core.data.remote.url.UrlProvider

/** Turns a link of the back end (relative to its base URL) into the address to load; absolute links stay. */
class LinkResolver(private val environment: EnvironmentConfiguration) {

    /** [onResolved] gets the address at once, on the caller's thread ([activity] is the screen that asks). */
    fun resolve(uri: Uri, @Suppress("UNUSED_PARAMETER") activity: Activity, onResolved: (Uri) -> Unit) {
        onResolved(if (uri.isAbsolute) uri else Uri.parse(UrlProvider.baseUrl(environment.currentEnvironment()) + uri.toString().trimStart('/')))
    }
}
