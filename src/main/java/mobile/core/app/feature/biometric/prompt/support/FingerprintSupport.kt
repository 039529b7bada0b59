package mobile.core.app.feature.biometric.prompt.support

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/**
 * Whether the device can sign the user in with a fingerprint.
 */
object FingerprintSupport {

    /** A fingerprint reader is present and at least one fingerprint is enrolled. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        val manager = FingerprintManagerCompat.from(context)
        return manager.isHardwareDetected && manager.hasEnrolledFingerprints()
    }
}
