package app.binding.core.domain.session.helper

import lib.mcare.core.data.persistence.Persistence

/**
 * Questions about the stored session.
 */
object SessionHelper {

    /**
     * True when the user is signed in and a session token is stored.
     */
    fun hasSession(persistence: Persistence): Boolean =
        persistence.isLoggedIn() && !persistence.tokenId.isNullOrEmpty()
}
