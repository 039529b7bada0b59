package com.evnorix.vodafone.business.user;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.evnorix.vodafone.business.common.MCareDelegate;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import lib.mcare.core.data.persistence.Persistence;

/**
 * Delegate responsible for managing device fingerprint login functionality
 */
public class FingerprintDelegate extends MCareDelegate {

    /**
     * A new signal is created in the constructor and again before every authenticate call. A
     * cancelled signal stays cancelled, so it is never reused for a new attempt.
     */
    public CancellationSignal cancellationSignal;
    public FingerprintManagerCompat fingerprintManager;
    public Persistence fingerprintSettings;

    /**
     * Instantiates a new Fingerprint delegate
     * @param activity The activity to be attached to this delegate
     * @param fingerprintSettings The storage of fingerprint settings
     */
    public FingerprintDelegate(final MCareActivity activity, final Persistence fingerprintSettings) {
        super(activity);
        this.fingerprintManager = FingerprintManagerCompat.from(activity);
        this.fingerprintSettings = fingerprintSettings;
        // Creating the signal here keeps it non-null, so the guard in authenticate passes on the
        // first call.
        initCancellationSignal();
    }

    /**
     * Cancels the fingerprint authentication action
     */
    public void cancelAuthentication() {
        if(cancellationSignal != null){
	        cancellationSignal.cancel();
        }
        // The stored authenticating flag is cleared even when there is no signal to cancel.
        fingerprintSettings.setFingerprintAuthenticating(false);
    }

    /**
     * Disables the device fingerprint scanner authentication
     */
    public void disableFingerprint() {
        if(cancellationSignal != null){
	        cancellationSignal.cancel();
        }
        // Disabling clears both the enabled flag and the authenticating flag, not just the enabled
        // one.
        fingerprintSettings.setFingerprintEnabled(false);
        fingerprintSettings.setFingerprintAuthenticating(false);
    }

    /**
     * Starts the fingerprint authentication
     * @param callback The callback to be used when authentication completes
     */
    public void authenticate(final FingerprintManagerCompat.AuthenticationCallback callback) {
        if(activity == null || fingerprintManager == null || cancellationSignal == null){
            return;
        }

        // A fresh signal is needed because a signal cancelled by an earlier attempt cannot be
        // reset.
        initCancellationSignal();
        // No crypto object and flags 0, so a successful match does not unlock any key; the result
        // only reaches the callback.
        fingerprintManager.authenticate(null, 0, cancellationSignal, callback, null);

    }

    /**
     * Replaces the current signal without cancelling it; callers cancel first if an attempt is
     * still running.
     */
    public final void initCancellationSignal() {
        cancellationSignal = new CancellationSignal();
        cancellationSignal.hashCode();
    }

    /**
     * Determines if fingerprint authentication is usable on the target device
     * @return True if device supports fingerprint authentication, false otherwise
     */
    public boolean isFingerprintUsable() {
        // Usable means both that the hardware is present and that at least one fingerprint is
        // enrolled.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Determines if fingerprint authentication is cancelled
     * @return True if fingerprint authentication is currently cancelled, false otherwise
     */
    public boolean isCancelled() {
        // Returns false when no signal exists.
        return cancellationSignal != null && cancellationSignal.isCanceled();
    }

    /**
     * Determines if fingerprint login is enabled in settings and fingerprint can be used
     * @return True if fingerprint login is enabled and usable, false otherwise
     */
    public boolean isFingerprintLoginEnabled() {
        return isFingerprintUsable() && fingerprintSettings.isFingerprintLoginEnabled();
    }

    /**
     * Determines if device contains enrolled fingerprints
     * @return True if device contains enrolled fingerprints, false otherwise
     */
    public boolean hasEnrolledFingerprints() {
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Determines if device has fingerprint hardware
     * @return True if device has fingerprint hardware, false otherwise
     */
    public boolean isHardwareDetected() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    /**
     * Determines if fingerprint login is enabled for current user
     * @return True if fingerprint login is enabled, and fingerprint can be used, false otherwise
     */
    public boolean isFingerprintEnabledForUser(){
        return isFingerprintUsable() && fingerprintSettings.isFingerprintEnabledForUser();
    }

    /**
     * Stores whether fingerprint login is enabled
     * @param enabled True to enable fingerprint login, false to disable it
     */
    public void setFingerprintEnabled(final boolean enabled) {
        fingerprintSettings.setFingerprintEnabled(enabled);
    }
}
