package ixnebex;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tm.apis.DeviceApi;
import com.tm.apis.TimeSource;
import com.velverex.configuration.AppConfig;
import com.velverex.configuration.ConfigLoader;
import com.tm.lifecycle.ActivationListener;
import com.tm.lifecycle.LifecycleStateMachine;
import com.tm.monitoring.AppProfile;
import com.tm.monitoring.Monitor;
import com.tm.permission.DefaultPermissionRequest;
import com.tm.permission.PermissionHandler;
import com.tm.permission.PermissionConfig;
import com.tm.permission.PermissionRequest;
import com.tm.prefs.local.LocalPrefs;
import com.lanberio.runtime.RuntimeContext;
import com.tm.scheduling.TaskScheduler;
import com.tm.transmission.TransmissionAdapter;
import com.tm.transmission.TransmissionResult;
import com.tm.util.Logger;
import com.tm.util.OptInManager;
import com.tm.util.PackageServices;
import com.tm.util.Validator;
import com.tm.util.logging.TraceLog;

import java.util.List;

/**
 * Main access point for the IxneBex API
 *
 */
public class IxneBexContext {

    /**
     * Specifies which backend environment to connect to.
     *
     * PRODUCTION is used for builds that are distributed to end users
     * under their PlayStore package name.
     *
     * PRE_PRODUCTION is used for testing purposes.
     *
     */
    public enum Environment {
        /**
         * Used for testing
         */
        PRE_PRODUCTION,
        /**
         * Used for builds that are published to end users
         */
        PRODUCTION
    }

    /**
     * Callback interface for submitting data to the servers via
     * {@link IxneBexContext#uploadMeasurements(TransmissionListener)}
     */
    public interface TransmissionListener {
        /**
         * Called once upon successful completion of a transmission request.
         */
        void onTransmissionSuccess();

        /**
         * Called once upon transmission request failure.
         * @param cause the cause of the failure
         * @param detail additional detail on the error
         */
        void onTransmissionFailed(@NonNull TransmissionFailure cause, @NonNull String detail);

        /**
         * The transmission was skipped due to an active transmission cooldown period.
         * This occurs if the last transmission was less than 15 minutes ago.
         * @param remainingMillis the remaining cooldown period in milliseconds until data can be uploaded
         */
        void onTransmissionSkipped(long remainingMillis);
    }

    /**
     * All possible failure causes when attempting to upload data
     */
    public enum TransmissionFailure{
        /**
         * The device does not have data coverage.
         */
        NO_DATA_COVERAGE,
        /**
         * The transmission failed.
         */
        SERVER_ERROR,
        /**
         * The SDK is not active.
         */
        INACTIVE
    };

    /**
     * Static permission helpers. Each one reads the current state from
     * Monitor.getPermissionHandler() and never starts a request itself.
     */
    public static class Permissions {
        public enum PermissionStatus {
            /**
             * All required permissions were granted.
             */
            GRANTED,
            /**
             * The required permission(s) have not been correctly declared in the Manifest of the application.
             */
            MISSING_MANIFEST_DECLARATION,
            /**
             * The required permissions have not been granted (Android 6.0 or up only).
             */
            PERMISSION_NOT_GRANTED
        }

        /**
         * Returns the current permission state from Android without requesting anything.
         * @return current permission state. Never null.
         */
        public static PermissionStatus getPermissionStatus() {
            // The handler is consulted only when a request is still needed. Below API 23, or once
            // the permissions are granted, the result is GRANTED without any further checks.
            if (IxneBexContext.Permissions.isPermissionRequestNeeded()) {
                final PermissionHandler handler = Monitor.getPermissionHandler();
                // The declaration check runs before the grant check. A permission that is both
                // undeclared and ungranted is therefore reported as MISSING_MANIFEST_DECLARATION.
                // Both isManifestDeclared and isFullyDeclared must hold to get past it.
                if (!handler.isManifestDeclared() || !handler.isFullyDeclared()) {
                    return PermissionStatus.MISSING_MANIFEST_DECLARATION;
                } else if (!handler.isGranted()) {
                    return PermissionStatus.PERMISSION_NOT_GRANTED;
                }
            }
            return PermissionStatus.GRANTED;
        }

        /**
         * Checks whether the application can currently request permission(s).
         *
         *@return false if the required permission is already granted or
         * the app is run on a device running Android 5.1 or lower. true otherwise.
         */
        public static boolean isPermissionRequestNeeded(){
            // The level comes from RuntimeContext and is compared against VERSION_CODES.M (23) and
            // N (24).
            final int apiLevel = RuntimeContext.getSdkVersion();

            // Android 5.1 or less: always return false
            if (apiLevel < Build.VERSION_CODES.M) {
                return false;
            }

            // Android 7 or higher: return true if permission is not granted
            final boolean granted = Monitor.getPermissionHandler().isGranted();
            // From API 24 up, "needed" simply means "not granted".
            if (apiLevel >= Build.VERSION_CODES.N) {
                return !granted;
            } else {
                // API 23 only: a missing grant counts as needed whether or not the handler
                // reports that a rationale should be shown, so getPermissionStatus does not
                // return GRANTED for an ungranted permission.
                return !granted;
            }
        }

        /**
         * Get required permissions that have not yet been granted (Android 6.0 or higher only).
         * @return a list of permission string constants as defined in {@link android.Manifest.permission}.
         * @see StateListener#onError(StateListener.StateError)
         */
        @Nullable
        public static String[] getMissingPermissions() {
            // Any exception from the handler is logged and turned into null. The finally block
            // writes the trace entry on both the success and the failure path.
            final long start = TraceLog.now();
            try {
                final List<String> list = Monitor.getPermissionHandler().getMissingPermissions();
                // The array is sized to the list, so an empty list gives an empty array, not null.
                return list.toArray(new String[list.size()]);
            } catch (Exception e) {
                logException(e);
                return null;
            } finally {
                TraceLog.log("IxneBex.Permissions", "getRequiredPermissionsNotGranted", start, TraceLog.now());
            }
        }
    }

    /**
     * Initializes the IxneBex SDK for the given environment.
     * @param context the current Context
     * @param environment the environment to initialize the SDK with, for details refer to {@link IxneBexContext.Environment}
     * @throws IxneBexException if no configuration is available for the given environment.
     */
    public IxneBexContext(@NonNull Context context, @NonNull Environment environment) throws Exception {
        // The config must load before Monitor.createInstance runs. Any IxneBexException thrown
        // here leaves no Monitor instance behind. The trace entry is written in finally, so a
        // failed construction is traced too.
        final long start = TraceLog.now();
        try {
            Validator.requireNonNull(context, "context");
            Validator.requireNonNull(environment, "environment");

            AppConfig config = null;
            if (environment == Environment.PRE_PRODUCTION || environment == Environment.PRODUCTION) {
                config = ConfigLoader.loadForEnvironment(context, environment);
            }
            // A null config means the loader found nothing for this environment. Each environment
            // gets its own message naming the build setting to check.
            if (config == null) {
                if (environment == Environment.PRE_PRODUCTION) {
                    throw new IxneBexException("Invalid IxneBex initialization for PRE_PRODUCTION environment, please verify that your app's package name " +
                            "and debug build settings are in line with the pre-prod initialization policies.");
                } else if (environment == Environment.PRODUCTION) {
                    throw new IxneBexException("Invalid IxneBex initialization for PRODUCTION environment, please set your app's PlayStore package name " +
                            "in your build environment.");
                }
                throw new IxneBexException("Invalid IxneBex initialization, please choose a proper environment.");
            }

            Monitor.createInstance(context, config);
        } finally {
            TraceLog.log("IxneBexContext", "IxneBexContext", start, TraceLog.now());
        }
    }

    /**
     * Delegates unchanged to requestPermissionsChecked.
     */
    public static void requestPermissions(@NonNull final StateListener listener, final String userID) {
        requestPermissionsChecked(listener, userID);
    }

    /**
     * If Monitor.getInstance() is null, nothing happens and the listener is never called.
     */
    public static void requestPermissionsChecked(@NonNull final StateListener listener, final String userID) {
        final Monitor me = Monitor.getInstance();
        if (me != null) {
            final PermissionConfig permission = me.getPermissionCheckerInstance();

            // already personalized: nothing to request
            if (IxneBexContext.isPersonalized()) {
                // An already personalized user gets onInitialized instead of a new prompt.
                listener.onInitialized();
                return;
            }

            final PermissionRequest request = new DefaultPermissionRequest();
            // A null userID becomes an empty reason, so request.reason is never null.
            request.reason = userID != null ? userID : "";
            request.userPrompt = true;
            request.forceRequest = true;
            request.rememberChoice = true;
            request.mode = PermissionRequest.Mode.ON;

            // From here the outcome reaches the listener through the PermissionConfig, not
            // through this method.
            permission.request(request, listener);
        }
    }

    /**
     * Any exception while reading the app context is logged and returned as null.
     */
    public static Context getContext() {
        try {
            return Monitor.getAppContext();
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    /**
     * get the libs user identifier
     *
     * @return the current user identifier, or null in heartbeat state or on error
     */
    @Nullable
    public static String getUserId() {
        // In heartbeat state the stored user ID is hidden and the prefs are not read.
        if (IxneBexContext.isHeartbeat()) {
            return null;
        }

        final long start = TraceLog.now();
        try {
            return LocalPrefs.getUserId();
        } catch (Exception e) {
            logException(e);
            return null;
        } finally {
            TraceLog.log("IxneBexContext", "getUserID", start, TraceLog.now());
        }
    }

    /**
     * @return true if monitoring is running
     */
    public static boolean isActive() {
        try {
            // Any exception while reading the lifecycle is logged and reported as not active.
            return Monitor.getLifecycle().getState() == LifecycleStateMachine.State.ACTIVE;
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }

    /**
     * @return true if heartbeat is running
     */
    public static boolean isHeartbeat() {
        // Any exception is logged and reported as not in heartbeat. Callers that check heartbeat
        // first then fall through to their normal path.
        try {
            return Monitor.getLifecycle().getState() == LifecycleStateMachine.State.HEARTBEAT;
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }

    /**
     * @return true if monitoring is opted-in
     */
    public static boolean isMonitoringEnabled() {
        // Any exception from the opt-in check is logged and treated as not opted in.
        try {
            return OptInManager.isOptedIn();
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }

    /**
     * @return true if the monitoring has user permission
     */
    public static boolean isPersonalized() {
        // Heartbeat state always counts as not personalized, without asking Monitor.
        if (IxneBexContext.isHeartbeat()) {
            return false;
        }

        final long start = TraceLog.now();
        try {
            return Monitor.hasUserPermission();
        } catch (Exception e) {
            logException(e);
            return false;
        } finally {
            TraceLog.log("IxneBexContext", "isPersonalized", start, TraceLog.now());
        }
    }

    /**
     * Handle an unexpected exception impacting the SDK
     * @param e the exception to handle
     */
    public static void logException(Exception e) {
        // A null exception is ignored rather than passed to Monitor.
        if (e != null) {
            Monitor.logException(e);
        }
    }

    /**
     * Starts monitoring of the application.
     * @param stateListener a {@link StateListener} which will be notified of the SDK's state.
     * @see #stopMonitoring(StateListener) for the companion method to end data collection.
     */
    public static void startMonitoring(@NonNull final StateListener stateListener) {
        // The listener's methods are marked @MainThread. An already running lifecycle calls
        // onStarted synchronously on the caller's thread, so the caller should be on the main
        // thread.
        TraceLog.log("IxneBexContext", "start", TraceLog.now());
        Validator.requireNonNull(stateListener, "stateListener");

        if (Monitor.getLifecycle().isActive()) {
            stateListener.onStarted();
        } else {
            // Otherwise the outcome is delivered later through Monitor.
            Monitor.getInstance().startWithCallback(stateListener);
        }
    }

    /**
     * Starts personalized monitoring for the given user. Monitoring is started first if it is not enabled yet,
     * then the required permissions are requested.
     * @param stateListener a {@link StateListener} which will be notified of the SDK's state.
     * @param userID the user's ID
     * @see #stopPersonalizedMonitoring(StateListener, boolean) for the companion method to end data collection.
     * @throws IxneBexException
     */
    public static void startPersonalizedMonitoring(@NonNull final StateListener stateListener, final String userID) throws IxneBexException {
        // Order matters: heartbeat is checked first and reported as DEACTIVATED_REMOTELY. Only
        // then is the opt-in state used to choose how permissions get requested.
        TraceLog.log("IxneBexContext", "startPersonalized", TraceLog.now());
        Validator.requireNonNull(stateListener, "stateListener");

        if (IxneBexContext.isHeartbeat()) {
            stateListener.onError(StateListener.StateError.DEACTIVATED_REMOTELY);
            return;
        }

        if (!IxneBexContext.isMonitoringEnabled()) {
            // Monitoring is started with an internal listener. Only onStarted (which goes on to
            // request permissions) and onError are forwarded to the caller. Other callbacks from
            // this start, such as onStopped, stay silent.
            IxneBexContext.startMonitoring(new EmptyStateListener() {
                @Override
                public void onStarted() {
                    IxneBexContext.requestPermissions(stateListener, userID);
                }

                @Override
                public void onError(@NonNull StateError error) {
                    stateListener.onError(error);
                }
            });
        } else {
            // Already opted in: the permission request waits until the lifecycle reports
            // activation.
            ActivationListener.register(Monitor.getLifecycle(), () -> IxneBexContext.requestPermissionsChecked(stateListener, userID));
        }
    }

    /**
     * Stops monitoring of the application.
     * @param stateListener a {@link StateListener} which will be notified of the SDK's state.
     * {@link #startMonitoring} must be called later to resume monitoring.
     */
    public static void stopMonitoring(@NonNull final StateListener stateListener) {
        // Mirrors startMonitoring. A lifecycle that is not running reports onStopped synchronously
        // on the caller's thread.
        TraceLog.log("IxneBexContext", "stop", TraceLog.now());
        Validator.requireNonNull(stateListener, "stateListener");

        if (!Monitor.getLifecycle().isActive()) {
            stateListener.onStopped();
        } else {
            Monitor.getInstance().stopWithCallback(stateListener);
        }
    }

    /**
     * Stops personalized monitoring of the application by revoking the user permission.
     * @param stateListener a {@link StateListener} which will be notified of the SDK's state.
     * {@link #startPersonalizedMonitoring} must be called later to resume monitoring.
     * @param expireDeviceId whether a new device ID is to be used instead of keeping the current one
     */
    public static void stopPersonalizedMonitoring(@NonNull StateListener stateListener, boolean expireDeviceId) throws IxneBexException {
        // The trace entry records whether a new device ID was requested.
        TraceLog.log("IxneBexContext", "stopPersonalized", expireDeviceId ? "new ID":"keep ID", TraceLog.now());
        Validator.requireNonNull(stateListener, "stateListener");

        // Heartbeat is checked before personalization. isPersonalized is also false in heartbeat,
        // so reversing the order would report onPersonalizationSkipped instead of this error.
        if (IxneBexContext.isHeartbeat()) {
            stateListener.onError(StateListener.StateError.DEACTIVATED_REMOTELY);
            return;
        }

        if (!IxneBexContext.isPersonalized()) {
            stateListener.onPersonalizationSkipped();
        } else {
            final Monitor me = Monitor.getInstance();
            if (me != null) {
                final PermissionConfig permission = me.getPermissionCheckerInstance();
                // Only the user-level permission is revoked. If Monitor.getInstance() is null, no
                // listener method is called.
                permission.revoke(PermissionRequest.Scope.USER_ONLY, expireDeviceId, stateListener);
            }
        }
    }

    /**
     * Upload all monitored data to the servers.
     * Uploads can be manually triggered once per 15 minutes.
     *
     * @param callback a {@link TransmissionListener} to be notified upon success, failure or skip
     */
    public static void uploadMeasurements(@NonNull final TransmissionListener callback) throws IxneBexException {
        // Order matters: inactive and no-coverage fail immediately with an empty detail string,
        // before any stored data or cooldown is examined.
        TraceLog.log("IxneBexContext", "uploadMeasurements", TraceLog.now());
        Validator.requireNonNull(callback, "listener");

        // Device isn't active, inform caller immediately
        if (!IxneBexContext.isActive()) {
            callback.onTransmissionFailed(TransmissionFailure.INACTIVE,"");
            return;
        }

        // No data coverage, inform caller immediately
        if (!DeviceApi.isNetworkAvailable()) {
            callback.onTransmissionFailed(TransmissionFailure.NO_DATA_COVERAGE,"");
            return;
        }

        // With no stored profile the method returns without calling any callback method.
        final AppProfile profile = Monitor.getStoredData();
        if (profile != null) {
            // Check cooldown period and inform caller if non-zero
            final long lastUpload = profile.getLastAppProfileTransmissionTs();
            // Math.abs makes a last-transmission time in the future count as elapsed distance too.
            // For example, now 1,000,000 and last 400,000 give since = 600,000. That is below the
            // limit, so the upload is skipped with 300,000 ms remaining.
            final long since = Math.abs(TimeSource.now() - lastUpload);
            // 15 min × 60 s × 1000 ms = 900,000 ms.
            final long limit = 900000L; // 15 minutes
            if (since >= limit) {
                // Results are re-posted through TaskScheduler rather than delivered on the
                // transmission callback's thread. Every failure maps to SERVER_ERROR, with the
                // result message as detail.
                final TransmissionAdapter proxy = new TransmissionAdapter() {
                    @Override
                    public void onFailure(@NonNull TransmissionResult result) {
                        final TransmissionListener listener = callback;
                        if (listener != null) {
                            TaskScheduler.getInstance().execute(() -> {
                                listener.onTransmissionFailed(TransmissionFailure.SERVER_ERROR, result.getMessage());
                            });
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull TransmissionResult result) {
                        final TransmissionListener listener = callback;
                        if (listener != null) {
                            TaskScheduler.getInstance().execute(listener::onTransmissionSuccess);
                        }
                    }
                };

                Monitor.getInstance().sendTo(proxy);
            } else {
                // Here since < limit, so the remaining time is always positive. For example, since
                // = 600,000 gives 300,000 ms.
                callback.onTransmissionSkipped(Math.abs(limit - since));
            }
        }
    }

    /**
     * Requires the constructor to have created Monitor first. A missing service declaration is
     * fatal. A missing permission declaration is only logged as an error and initialization
     * continues.
     */
    public void init() throws Exception {
        Monitor monitor = Monitor.getInstance();
        if (monitor == null) {
            throw new IxneBexException("Invalid IxneBex initialization.");
        }

        if (!PackageServices.isServiceDeclared(Monitor.getAppContext())) {
            TraceLog.log("IxneBexContext", "init", "missing service", TraceLog.now());
            throw new IxneBexException("Missing service declaration(s), Check if all required services are declared in your Manifest file.");
        }

        if (!Monitor.getPermissionHandler().isFullyDeclared()) {
            TraceLog.log("IxneBexContext", "init", "missing permission", TraceLog.now());
            Logger.Sink.log(Logger.Sink.Level.ERROR, "Missing permission declaration(s), Check if all required permissions are declared in your Manifest file.");
        }

        TraceLog.log("IxneBexContext", "init", TraceLog.now());
        // initialize runs before restart, and the log is flushed only after both.
        monitor.initialize();
        monitor.restart();

        Logger.flush();
    }

    /**
     * Callback interface that receives the user ID.
     */
    public interface UserIdCallback {
        /**
         * @param userId currently available user ID
         */
        void onUserIdReceived(String userId);
    }
}
