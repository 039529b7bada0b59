package ixnebex;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Listener for {@link IxneBexContext#startMonitoring(StateListener)
 * IxneBexContext.startMonitoring(StateListener)} and
 * {@link IxneBexContext#stopPersonalizedMonitoring(StateListener, boolean) stopPersonalizedMonitoring(StateListener, boolean)}
 *
 */
public interface StateListener {
    /**
     * Called when personalized monitoring is requested for a user that is already personalized.
     */
    @MainThread
    void onInitialized();

    /**
     * Called when monitoring has been started
     */
    @MainThread
    void onStarted();

    /**
     * Indicates that {@link IxneBexContext#stopPersonalizedMonitoring stopPersonalizedMonitoring}
     * was not needed because the user was not personalized.
     */
    @MainThread
    void onPersonalizationSkipped();

    /**
     * Called when an error occurs.
     * @see StateListener.StateError
     */
    @MainThread
    void onError(@NonNull StateError error);

    /**
     * Like every callback here, it is expected on the main thread. Any method added to this
     * interface also needs a no-op override in EmptyStateListener, which implements all of them.
     */
    @MainThread
    void onPaused();

    /**
     * Called when monitoring has been stopped
     */
    @MainThread
    void onStopped();

    /**
     * Defines all possible stop causes
     */
    enum StateError {
        /**
         * The SDK cannot continue without user permissions.
         */
        MISSING_PERMISSIONS,

        /**
         * The SDK has been deactivated remotely.
         */
        DEACTIVATED_REMOTELY,
    }
}
