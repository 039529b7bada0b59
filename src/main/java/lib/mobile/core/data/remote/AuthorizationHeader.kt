package lib.mobile.core.data.remote

import com.evnorix.vodafone.data.remote.TokenId

/**
 * Value of the Authorization header for requests made within a signed-in session.
 */
object AuthorizationHeader {

    fun fromTokenId(tokenId: TokenId): String = "Bearer ${tokenId.value}"
}
