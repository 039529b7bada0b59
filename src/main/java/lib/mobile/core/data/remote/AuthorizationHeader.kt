package lib.mobile.core.data.remote

/**
 * Value of the Authorization header for requests made within a signed-in session.
 */
object AuthorizationHeader {

    fun fromTokenId(tokenId: String): String = "Bearer $tokenId"
}
