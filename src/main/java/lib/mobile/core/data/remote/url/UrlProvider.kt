package lib.mobile.core.data.remote.url

/**
 * Turns the current environment into the base URL that request paths are appended to.
 */
object UrlProvider {

    /**
     * Always ends with "/", since requests append their path to it as it is.
     */
    fun baseUrl(environment: String?): String {
        val url = environment?.trim().takeUnless { it.isNullOrEmpty() }
            ?: throw IllegalStateException("No back end configured: set the backend.url setting")
        return if (url.endsWith("/")) url else "$url/"
    }
}
