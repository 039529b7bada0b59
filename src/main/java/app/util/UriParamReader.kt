package app.util

import android.net.Uri

/** Reads query parameters of deep links, whose senders do not keep one letter case for the names. */
object UriParamReader {

    /** The value of the query parameter [name] of [uri] (any letter case of [name] when [ignoreCase]), null when absent. */
    @JvmStatic
    fun getParam(uri: Uri, name: String, ignoreCase: Boolean): String? =
        uri.queryParameterNames.firstOrNull { it.equals(name, ignoreCase) }?.let { uri.getQueryParameter(it) }
}
