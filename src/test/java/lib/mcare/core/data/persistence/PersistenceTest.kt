package lib.mcare.core.data.persistence

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistenceTest {

    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().build()

    @Test
    fun storedLoginIsReadBackByTheNextStart() {
        Persistence(context, moshi).apply {
            setUserId("420777123456")
            setCustomerId("C1")
            setLoggedIn(true)
            loginMsisdnOrEmail = "420777123456"
            loginPassword = "secret"
            isPermanentLoginEnabled = true
        }

        val next = Persistence(context, moshi)
        assertEquals("420777123456", next.getUserId())
        assertEquals("C1", next.getCustomerId())
        assertTrue(next.isLoggedIn())
        assertEquals("420777123456", next.loginMsisdnOrEmail)
        assertEquals("secret", next.loginPassword)
        assertTrue(next.isPermanentLoginEnabled)
    }

    @Test
    fun fingerprintLoginIsKeptPerUser() {
        val persistence = Persistence(context, moshi)
        persistence.setUserId("A")
        persistence.setFingerprintEnabled(true)

        persistence.setUserId("B")
        assertFalse(persistence.isFingerprintEnabledForUser())
        assertTrue(persistence.isFingerprintLoginEnabled())

        persistence.setUserId("A")
        assertTrue(persistence.isFingerprintEnabledForUser())
        persistence.setFingerprintEnabled(false)
        assertFalse(persistence.isFingerprintLoginEnabled())
    }

    @Test
    fun retrieverBannerWaitsItsDaysAfterBeingShown() {
        val persistence = Persistence(context, moshi)
        assertTrue(persistence.shouldShowRetrieverBanner())

        persistence.saveRetrieverBannerDaysBetweenDisplays(3)
        assertFalse(persistence.shouldShowRetrieverBanner())

        persistence.saveRetrieverBannerDaysBetweenDisplays(0)
        assertTrue(persistence.shouldShowRetrieverBanner())
    }
}
