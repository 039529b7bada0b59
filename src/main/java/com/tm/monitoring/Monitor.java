/*
 * Process-wide singleton that owns the monitoring components and drives them from lifecycle state
 * changes. createInstance builds the one instance, and initialize then constructs the observer
 * hub, task queue, scheduler, tracer, database and config updater, rejecting an SDK downgrade
 * partway through. The lifecycle handler calls onStateEntered and onStateExited. Entering STARTING
 * starts the TaskScheduler and posts creation of the MonitorCoordinator session. Leaving ACTIVE
 * shuts the session down, and entering INACTIVE drops it. Session-backed getters delegate to the
 * session when it exists and otherwise return a default or null; some static accessors check
 * instance for null and others dereference it directly.
 */
package com.tm.monitoring;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tm.apis.LocationHelper;
import com.tm.bgtraffic.BackgroundTrafficMonitor;
import com.tm.apis.TimeSource;
import com.tm.cell.RoCellLocation;
import com.velverex.configuration.AppConfig;
import com.velverex.configuration.ConfigFileRepository;
import com.velverex.configuration.ConfigUpdater;
import com.tm.device.DeviceDetails;
import com.tm.device.DeviceStateHolder;
import com.tm.device.subscription.SubscriptionMonitor;
import com.tm.hbs.HeartbeatService;
import com.tm.lifecycle.LifecycleHandler;
import com.tm.lifecycle.LifecycleStateMachine;
import com.tm.lifecycle.StateChangeListener;
import com.tm.location.LocationCache;
import com.tm.location.LocationProvider;
import com.tm.message.MessageBuilder;
import com.tm.monitoring.battery.BatteryInfo;
import com.tm.monitoring.battery.BatteryStatus;
import com.tm.monitoring.servicehelper.Scheduler;
import com.tm.observer.ObserverHub;
import com.tm.observer.StartStopListener;
import com.tm.permission.Consent;
import com.tm.permission.DefaultPermissionHandler;
import com.tm.permission.FeatureFlags;
import com.tm.permission.PermissionChecker;
import com.tm.permission.PermissionConfig;
import com.tm.permission.PermissionHandler;
import com.tm.prefs.local.LocalPrefs;
import com.tm.prefs.local.PrefsStore;
import com.tm.prefs.local.SharedPrefsProvider;
import com.tm.prefs.local.UserPrefs;
import com.tm.qos.QosData;
import com.tm.qos.QosInfo;
import com.tm.roaming.RoamingMonitor;
import com.lanberio.runtime.RuntimeContext;
import com.lanberio.runtime.RuntimeRegistry;
import com.lanberio.runtime.Services;
import com.tm.runtime.interfaces.TelephonyManagerInterface;
import com.tm.scheduler.SchedulerController;
import com.tm.scheduling.TaskScheduler;
import com.tm.tasks.FileTaskRepository;
import com.tm.tasks.TaskManager;
import com.tm.tasks.id.RemoteTaskDef;
import com.tm.tasks.id.TaskIdRegistry;
import com.tm.tracing.ServiceTracer;
import com.tm.tracing.TracingStats;
import com.tm.tracing.apps.AppTraces;
import com.tm.tracing.packages.PackageRecord;
import com.tm.tracing.packages.PackageTracker;
import com.tm.transmission.FileStore;
import com.tm.transmission.TransmissionAdapter;
import com.tm.transmission.TransmissionListener;
import com.tm.transmission.TransmissionRequest;
import com.tm.transmission.TransmissionResult;
import com.tm.util.CacheStore;
import com.tm.util.DataHelper;
import com.tm.util.Logger;
import com.tm.util.ErrorLog;
import com.tm.util.FileUtil;
import com.tm.util.HeaderRegistry;
import com.tm.util.OptInManager;
import com.tm.util.logging.TaskLog;
import com.ixvoza.ixnebex.runtime.IxneBexService;

import ixnebex.IxneBexContext;
import ixnebex.IxneBexException;
import ixnebex.StateListener;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class Monitor implements LifecycleStateMachine.StateListener, TransmissionListener, Scheduler.AlarmCallback {
    /**
     * Request code of the repeating hourly alarm; onAlarm compares against it to tell this alarm
     * from the reboot alarm.
     */
    private static final int HOURLY_TASK_ID = 10121984;
    /**
     * Request code of the one-shot alarm set 40000 ms ahead by scheduleRebootTask; onAlarm only
     * traces it.
     */
    private static final int REBOOT_TASK_ID = 26031989;
    @VisibleForTesting
    public PermissionHandler permissionHandler;
    @SuppressLint({"StaticFieldLeak"})
    public static Monitor instance;
    public final AppConfig configuration;
    public final FeatureFlags permissionSettings;
    public final Context appContext;
    @NonNull
    public final ErrorCollector errorLog = new ErrorCollector();
    public final HeaderRegistry metadataHeaders = new HeaderRegistry();
    /**
     * Taken with tryLock in startWithCallback and stopWithCallback, so a call made while another
     * thread holds it returns at once without doing anything.
     */
    public final ReentrantLock lock = new ReentrantLock();
    @NonNull
    public final LocationProvider locationProvider = new LocationProvider();
    public final PermissionConfig permissionChecker = new PermissionConfig();
    public final RoamingMonitor roamingMonitor = new RoamingMonitor();
    /**
     * Stays true until initialize overwrites it with the result of isOtherAppRunning.
     */
    public boolean multiProcess = true;
    @NonNull
    public ConfigUpdater configurationCache;
    @NonNull
    public final DeviceStateHolder deviceState = DeviceStateHolder.INSTANCE;
    @NonNull
    public SchedulerController scheduler;
    public final OptInManager optInManager = new OptInManager();
    /**
     * Created with this monitor, which implements the state listener interface whose callbacks are
     * onStateEntered and onStateExited.
     */
    @VisibleForTesting
    public LifecycleHandler lifecycleManager = LifecycleHandler.create(this);
    /**
     * initialize registers this monitor as its listener, so its alarms arrive in onAlarm.
     */
    public final Scheduler serviceHelper = Scheduler.create();
    @Nullable
    public MonitorCoordinator session;
    public final PackageTracker packageTracker = new PackageTracker();
    @NonNull
    public TaskManager taskQueue;
    @NonNull
    public final DeviceDetails deviceDetails = new DeviceDetails();
    public final MonitorEvents eventBus = new MonitorEvents();
    public AppProfile storedData;
    /**
     * This and the other fields down to observerHub are assigned only in initialize, so they are
     * null before it runs.
     */
    public DataHelper database;
    public DeviceInfo deviceInfo;
    public String dumpFileName;
    public PeriodicTaskRunner periodicTasks;
    @NonNull
    public CacheStore cacheStore;

    @NonNull
    public TaskIdRegistry taskIds;
    @NonNull
    public ServiceTracer tracer;

    @NonNull
    public ObserverHub observerHub;

    /**
     * The application context is kept rather than the passed one, since the object ends up in a
     * static field; initialize must run before most other fields are usable.
     */
    public Monitor(Context context, AppConfig configuration) {
        this.appContext = context.getApplicationContext();
        this.configuration = configuration;
        this.permissionSettings = configuration.getFeatureFlags();
        this.permissionHandler = new DefaultPermissionHandler(context);
        SharedPrefsProvider.initialize(context, configuration);
    }

    /**
     * This runs when the STARTING state is entered. The session is created by the posted task, so it
     * stays null until the monitor queue runs that task.
     */
    private void initOnStart() {
        // The scheduler is started before its monitor queue receives the startMonitor task at the
        // end of this method.
        TaskScheduler.start();

        FileStore.addListener(this);
        scheduleHourlyTask();
        this.permissionHandler.update();
        TaskScheduler.monitorQueue().execute(this::startMonitor);
    }

    private void scheduleHourlyTask() {
        // 3600000 ms is one hour; the alarm is set on entering STARTING and again by restart.
        this.serviceHelper.schedulePeriodic(HOURLY_TASK_ID, 3600000L);
    }

    /**
     * The session is stored before its listeners are registered, and MONITOR_STARTED is dispatched
     * last, so the state machine moves on only once a session exists.
     */
    private void startMonitor() {
        this.session = new MonitorCoordinator(this);
        this.session.registerListeners();
        this.session.checkAppUpdate();
        this.lifecycleManager.dispatch(LifecycleStateMachine.Event.MONITOR_STARTED);
    }

    /**
     * Shared by restart and startWithCallback: the lifecycle is activated first, then the IxneBex
     * service is started and bound.
     */
    private void restartServices() {
        this.lifecycleManager.onActivate();
        startIxneBex();
    }

    public void scheduleRebootTask() {
        this.serviceHelper.scheduleOneShot(REBOOT_TASK_ID, 40000L);
    }

    private void startIxneBex() {
        startIxneBexService();
    }

    private void startIxneBexService() {
        // An IllegalStateException from start or bind is dropped without logging; any other
        // exception goes to logException.
        try {
            Context context = this.appContext;
            Services services = Services.INSTANCE;
            IxneBexService.start(context, services.getService());
            IxneBexService.bind(this.appContext, services.getService());
        } catch (IllegalStateException e) {
        } catch (Exception e) {
            logException(e);
        }
    }

    private void startTimer() {
        // Entering ACTIVE only records the opt-in timestamp here.
        this.optInManager.recordOptInTimestamp();
    }

    private void setCrashHandler(CrashHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * The current default handler is passed into the new CrashHandler, which is then set as the
     * process-wide default from a separate thread, so installation completes after this method
     * returns; any exception during setup is ignored.
     */
    private void installCrashHandler() {
        try {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            final CrashHandler handler = new CrashHandler(previous);
            Thread handlerThread = new Thread(() -> setCrashHandler(handler));
            handlerThread.start();
        } catch (Exception e) {
        }
    }

    public void flushSession() {
        MonitorCoordinator cycle = this.session;
        if (cycle != null) {
            cycle.getAppTracker().flush();
        }
    }

    public void stopSubscription() {
        if (getSubscription() != null) {
            getSubscription().stop();
        }
    }

    private void flushHeartbeat() {
        // Runs on entering HEARTBEAT; pulseHeartbeat below is its counterpart on leaving that
        // state.
        HeartbeatService.init(this.appContext).start();
    }

    private void pulseHeartbeat() {
        // getInstance can be null if the service was never initialized, hence the check before
        // stopping.
        if (HeartbeatService.getInstance() != null) {
            HeartbeatService.getInstance().stop();
        }
    }

    /**
     * This runs on leaving ACTIVE. It shuts down any existing session, clears observers and
     * periodic tasks, then stops the TaskScheduler.
     */
    private void resumeMonitoring() {
        // A local copy so that the null check and the shutdown call use the same reference.
        MonitorCoordinator existing = this.session;
        if (existing != null) {
            existing.shutdown();
        }
        // Observers and periodic tasks are cleared before the TaskScheduler is stopped.
        flushPending();
        TaskScheduler.stop();
    }

    /**
     * observerHub is dereferenced without a check, so initialize must have run; periodicTasks is
     * null-checked. Also used by stopSession.
     */
    private void flushPending() {
        this.observerHub.resetAll();
        if (this.periodicTasks != null) {
            this.periodicTasks.cancelAll();
        }
    }

    /**
     * This runs on entering INACTIVE. The session reference is cleared and scheduled alarms are
     * cancelled.
     */
    private void stopMonitor() {
        FileStore.removeListener(this);
        this.optInManager.optOut();
        // getUsageTracker captures the current session, so it has to run before the session is
        // nulled on the next line.
        getUsageTracker().setEnabled(false);
        this.session = null;
        this.serviceHelper.cancel();
    }

    /**
     * Only the first call initializes the RuntimeRegistry and builds the monitor; later calls
     * return the existing instance and ignore their arguments.
     */
    public static Monitor createInstance(Context context, AppConfig configuration) {
        if (instance == null) {
            new RuntimeRegistry().init(context);
            instance = new Monitor(context, configuration);
        }
        return instance;
    }

    public static Monitor getInstance() {
        return instance;
    }

    public static boolean isStarted() {
        return instance != null;
    }

    public static AppConfig getConfiguration() {
        if (instance != null) {
            return instance.configuration;
        }
        return null;
    }

    public static FeatureFlags getPermissionSettings() {
        if (instance != null) {
            return instance.permissionSettings;
        }
        return null;
    }

    public static PermissionHandler getPermissionHandler() {
        if (instance != null) {
            return instance.permissionHandler;
        }
        return null;
    }

    /** Paired Bluetooth devices can be read: BLUETOOTH_CONNECT from API 31, BLUETOOTH before. */
    public boolean isBluetoothPermissionGranted() {
        String permission = RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.S ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH;
        return PermissionChecker.hasPermission(this.appContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionConfig getPermissionCheckerInstance() {
        return this.permissionChecker;
    }

    public static boolean isMonitoringAllowed() {
        // Allowed when permission is fully granted, or when it is granted only for idle and a
        // session exists and reports idle; e.g. with idle-only permission and no session the
        // result is false. instance is dereferenced without a null check.
        return instance.permissionHandler.isGranted() || (instance.permissionHandler.isGrantedWhenIdle() && instance.session != null && instance.session.isIdle());
    }

    public static boolean hasUserPermission() {
        return instance != null && instance.getPermissionCheckerInstance() != null && instance.getPermissionCheckerInstance().hasConsent(Consent.Level.USER_ONLY);
    }

    public static long getUptimeSeconds() {
        // The difference between elapsedRealtime and the session start time is divided by 1000 and
        // truncated, e.g. a difference of 125900 gives 125; without an instance or session the
        // result is 0.
        long timeNow = TimeSource.elapsedRealtime();
        if (instance != null && instance.session != null) {
            long timeStart = instance.session.getStartTime();
            return (timeNow - timeStart) / 1000;
        }
        return 0L;
    }

    public static String getDeviceIdentifier() {
        // deviceInfo is set only in initialize; these four version getters return "" or 0 only
        // when no instance exists.
        if (instance != null) {
            return instance.deviceInfo.getIdentifier();
        }
        return "";
    }

    public static String getVersionName() {
        if (instance != null) {
            return instance.deviceInfo.getVersionName();
        }
        return "";
    }

    public static String getBuildName() {
        if (instance != null) {
            return instance.deviceInfo.getBuildName();
        }
        return "";
    }

    public static int getVersionCode() {
        if (instance != null) {
            return instance.deviceInfo.getVersionCode();
        }
        return 0;
    }

    public QosData getQosData() {
        // The session's QoS monitor is refreshed before it is returned; without a session a new
        // empty QosData is built on each call.
        if (this.session != null) {
            this.session.getQosMonitor().refresh();
            return this.session.getQosMonitor();
        }
        return new QosData();
    }

    public AppTraces getAppsTracker() {
        if (this.session != null) {
            return this.session.getAppTraces();
        }
        return null;
    }

    @Nullable
    public MessageBuilder getMessage() {
        if (this.session != null) {
            return this.session.getWifiMonitor().getPendingMessage();
        }
        return null;
    }

    public CallMonitor[] getCallMonitors() {
        if (this.session != null) {
            return this.session.getCallCounter().getMonitors();
        }
        return null;
    }

    @Nullable
    public static Location getLastLocation() {
        return LocationHelper.getLastKnownLocation();
    }

    @Nullable
    public static Location getCurrentLocation() {
        // A location is returned only when the getLocationWifi feature flag is on; otherwise null.
        if (instance.permissionSettings.getLocationWifi()) {
            return instance.locationProvider.getLocation();
        }
        return null;
    }

    public static int getStoredVersion() {
        return LocalPrefs.getInstalledVersionCode();
    }

    @Nullable
    public static LifecycleHandler getLifecycle() {
        if (instance != null) {
            return instance.lifecycleManager;
        }
        return null;
    }

    /**
     * Throws IxneBexException on an SDK downgrade before most components are built. Because the
     * version is stored only at the end, a rejected downgrade is detected again on the next
     * initialize.
     */
    public void initialize() throws IxneBexException {
        this.deviceInfo = DeviceInfo.create(this.appContext);
        this.observerHub = new ObserverHub(this.appContext, this.lifecycleManager);
        // When the charge listener's stop fires, ACTIVATE is dispatched through the static
        // instance; its start does nothing.
        this.observerHub.addChargeListener(new StartStopListener() {
            @Override
            public void start() {
            }

            @Override
            public void stop() {
                Monitor.instance.lifecycleManager.dispatch(LifecycleStateMachine.Event.ACTIVATE);
            }
        });
        this.taskQueue = new TaskManager(new FileTaskRepository(this.configuration));
        this.scheduler = new SchedulerController(this.taskQueue);
        this.tracer = new ServiceTracer(this.permissionSettings.getTmsTrace(), this);
        // Registers itself with the observers and as metadata, like the tracer.
        new BackgroundTrafficMonitor(this);
        this.eventBus.addOptInManager(this.optInManager);
        this.serviceHelper.addListener(this);
        // The downgrade check runs after the observer hub, task queue, scheduler and tracer are
        // built but before the database, prefs data and config updater, which stay unset when it
        // throws.
        if (SdkVersionHelper.detectVersionChange() == SdkVersionHelper.VersionChange.DOWNGRADED) {
            String info = SdkVersionHelper.describeVersions();
            throw new IxneBexException("Invalid downgrade of IxneBex SDK: " + info + "!");
        }
        this.database = new DataHelper(this.appContext, this.configuration);
        this.storedData = PrefsStore.loadAppProfile();
        // Version name and code joined by a dash plus ".dump", e.g. name 3.2 and code 320 give
        // 3.2-320.dump.
        this.dumpFileName = this.deviceInfo.getVersionName() + "-" + this.deviceInfo.getVersionCode() + ".dump";
        installCrashHandler();
        this.packageTracker.refresh();
        this.periodicTasks = new PeriodicTaskRunner(this.scheduler);
        this.permissionChecker.load();
        this.multiProcess = isOtherAppRunning();
        this.cacheStore = new CacheStore(this.appContext);
        this.taskIds = new TaskIdRegistry(this.database);
        this.configurationCache = new ConfigUpdater(new ConfigFileRepository(this.configuration), this.appContext, this.configuration);
        this.eventBus.addConfigUpdater(this.configurationCache);
        // Stored last, so an exception anywhere earlier leaves the stored SDK version unchanged.
        SdkVersionHelper.storeCurrentVersion();
    }

    // only checked on Android 5.x, where other processes are still visible
    private boolean isOtherAppRunning() {
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.M) {
            return false;
        }
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                List<ActivityManager.RunningAppProcessInfo> runningApps = RuntimeContext.getActivityManager().getRunningAppProcesses();
                // On API 21 and 22, an empty list means no other process. A single entry counts as
                // another process only if its pid differs from ours, and two or more entries or a
                // failure count as one. Below API 21 the result is always true.
                if (runningApps.isEmpty()) {
                    return false;
                }
                if (runningApps.size() == 1) {
                    int pid = android.os.Process.myPid();
                    return runningApps.get(0).pid != pid;
                }
                return true;
            } catch (Exception e) {
                logException(e);
                return true;
            }
        }
        return true;
    }

    @NonNull
    public UsageTracker getUsageTracker() {
        // A new tracker on each call, bound to whatever the session is at that moment, possibly
        // null.
        return new UsageTracker(this.session, this.database);
    }

    public static AppProfile getStoredData() {
        return instance.storedData;
    }

    @NonNull
    public ServiceTracer getTracer() {
        return this.tracer;
    }

    @NonNull
    public TaskManager getTaskQueue() {
        return this.taskQueue;
    }

    @NonNull
    public SchedulerController getScheduler() {
        return this.scheduler;
    }

    @Nullable
    public QosInfo getQosFeatures() {
        if (this.session != null) {
            return this.session.getQosStatus();
        }
        return QosInfo.defaultServiceState();
    }

    public RoamingMonitor getRoaming() {
        return this.roamingMonitor;
    }

    @Nullable
    public SubscriptionMonitor getSubscription() {
        if (this.session != null) {
            return this.session.getSubscriptionMonitor();
        }
        return null;
    }

    @NonNull
    public BatteryInfo getBatteryMonitor() {
        if (this.session != null) {
            return this.session.getBatteryStatus();
        }
        return BatteryStatus.getDefault();
    }

    @Nullable
    public LocationCache getLocationEngine() {
        if (this.session != null) {
            return this.session.getLocationMonitor();
        }
        return null;
    }

    public TracingStats getTrace() {
        return getSession() != null ? getSession().getTraceCollector() : new TracingStats();
    }

    public List<PackageRecord> getPackageList() {
        return this.packageTracker.getPackages();
    }

    @NonNull
    public HeaderRegistry getMetadataHeaders() {
        return this.metadataHeaders;
    }

    @Nullable
    public static MonitorCoordinator getSession() {
        // Static and dereferences instance directly, so a monitor must exist; the session itself
        // may be null.
        return instance.session;
    }

    @NonNull
    public CacheStore getCacheStore() {
        return this.cacheStore;
    }

    @Nullable
    public static RoCellLocation getCellInfo(TelephonyManagerInterface telephonyManager) {
        // Cell details are read only when the getLocationCell feature flag is on; otherwise null
        // is returned without querying the telephony manager.
        if (instance.permissionSettings.getLocationCell()) {
            return telephonyManager.getCellDetails();
        }
        return null;
    }

    @NonNull
    public DeviceDetails getDeviceDetails() {
        return this.deviceDetails;
    }

    @NonNull
    public DeviceStateHolder getDeviceStateInfo() {
        return this.deviceState;
    }

    @NonNull
    public ObserverHub getObserver() {
        return this.observerHub;
    }

    public static OptInManager getOptInManager(Monitor monitor) {
        return monitor.optInManager;
    }

    public static DataHelper getDatabase() {
        return instance.database;
    }

    public void addMetadata(@NonNull MonitorPlugin header) {
        this.metadataHeaders.addHeader(header);
    }

    public static MonitorEvents getEventBus() {
        return instance.eventBus;
    }

    public void addHeader(String key, String value) {
        byte[] data;
        // A null key or value, or a null result from FileUtil.encode, skips the write; otherwise
        // the encoded bytes go to ro_metadata.dat asynchronously.
        if (key != null && value != null && (data = FileUtil.encode(key.getBytes(), value.getBytes())) != null) {
            saveMetadata(data);
        }
    }

    private void saveMetadata(byte[] metadata) {
        writeBytesAsync(metadata, "ro_metadata.dat");
    }

    public void writeBytesAsync(final byte[] data, final String filename) {
        // The lambda captures the array itself, so the caller must not change it before the file
        // queue runs the write.
        TaskScheduler.fileQueue().execute(() -> FileUtil.write(data, filename));
    }

    public void uploadMetadata() {
        // Only when ro_metadata.dat already exists, each registered header is written as
        // name=version# under the key tag_headers; e.g. a plugin named A with version 2 gives
        // A=2#.
        if (FileUtil.exists("ro_metadata.dat")) {
            for (MonitorPlugin header : this.metadataHeaders.getHeaders()) {
                String headerStr = header.getName() + "=" + header.getVersion() + "#";
                addHeader("tag_headers", headerStr);
            }
        }
    }

    public static Context getAppContext() {
        return instance.appContext;
    }

    public void sendMessageTo(MessageBuilder message, TransmissionListener listener) {
        TransmissionRequest request = new TransmissionRequest(listener).asCallbackMessage().withBody(message.toString());
        sendRequest(request);
    }

    public void sendTo(TransmissionListener listener) {
        sendRequest(new TransmissionRequest(listener).asStatusRequest());
    }

    public void sendMessage(MessageBuilder message) {
        String payload = message.toString();
        sendRequest(new TransmissionRequest().asMessage().withBody(payload));
    }

    private void sendRequest(TransmissionRequest request) {
        // Requests are dropped silently when no session exists, so each of the three send methods
        // above depends on a running session.
        if (this.session != null) {
            this.session.transmit(request);
        }
    }

    public boolean isMultiProcess() {
        return this.multiProcess;
    }

    public void onTimeEvent(TimeEvent timeEvent) {
        // Ignored until initialize has created the periodic task runner.
        if (this.periodicTasks != null) {
            this.periodicTasks.handle(timeEvent);
        }
    }

    public static void appendCacheInfo(StringBuilder sb) {
        if (instance != null) {
            instance.cacheStore.appendTo(sb);
        }
    }

    public static void appendErrorLog(StringBuilder sb) {
        if (instance != null) {
            instance.errorLog.appendTo(sb);
        }
    }

    /**
     * Logs an exception to the internal error log.
     *
     * @param exception
     *      Exception to be logged
     */
    public static void logException(Exception exception) {

        try {
            // Logs only while an instance exists: to the Logger sink at ERROR, to ErrorLog under
            // the tag RO.Monitor, and into errorLog, which appendErrorLog later writes out.
            // Exceptions thrown while logging are swallowed.
            if (instance != null) {
                Logger.Sink.log(Logger.Sink.Level.ERROR,
                        exception.toString());
                ErrorLog.log("RO.Monitor", exception);
                instance.errorLog.add(exception);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Logs a Throwable (i.e. Error or Exception) to the internal error log.
     *
     * @param throwable
     *      Throwable to be logged
     */
    public static void logThrowable(Throwable throwable) {
        try {

            if (throwable != null) {

                if (throwable instanceof Exception) {
                    logException((Exception) throwable);
                } else {
                    // not an Exception, wrap it to log
                    logException(
                            new Exception("RO.caughtError: " + throwable.toString()));
                }

            }
        } catch (Exception e) {
            // Routed through logException, which swallows its own failures, so this catch cannot
            // recurse into itself.
            logException(e);
        }
    }

    public void stopLocation() {
        this.locationProvider.stopUpdates();
    }

    public void stopSession() {
        // Observers and periodic tasks are cleared first, then the session is asked to stop; the
        // session reference itself is left set.
        flushPending();

        MonitorCoordinator cycle = this.session;
        if (cycle != null) {
            cycle.requestStop();
        }
    }

    public void scheduleLocationAlarm(int locId) {
        try {
            // Updates are requested for locId and a stopUpdates call is posted on the session's
            // handler 10000 ms later; with no session the request is made but no delayed stop is
            // posted.
            this.locationProvider.requestLocation(locId);
            MonitorCoordinator started =
                    instance.session;
            if (started != null) {
                started.handler.postDelayed(locationProvider::stopUpdates, 10000L);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    public void restart() {
        // Opt-in state is reinitialized and the hourly alarm rescheduled before activation and the
        // service start.
        this.optInManager.initOptInState();
        scheduleHourlyTask();
        restartServices();
    }

    public void startWithCallback(@Nullable StateListener callback) {
        if (this.lock.tryLock()) {
            try {
                // The callback is wrapped and added as a lifecycle listener before opting in and
                // activating, so it sees the state changes this call causes.
                if (callback != null) {
                    this.lifecycleManager.addListener(new StateChangeListener(this.lifecycleManager, callback));
                }
                this.optInManager.setOptIn();
                restartServices();
            } finally {
                this.lock.unlock();
            }
        }
    }

    public void stopWithCallback(@Nullable StateListener callback) {
        if (this.lock.tryLock()) {
            try {
                // As in startWithCallback, the listener is added before opting out and
                // deactivating; if tryLock fails, the callback is not registered at all.
                if (callback != null) {
                    this.lifecycleManager.addListener(new StateChangeListener(this.lifecycleManager, callback));
                }
                this.optInManager.setOptOut();
                this.lifecycleManager.onDeactivate();
            } finally {
                this.lock.unlock();
            }
        }
    }

    public void requestData(final @Nullable IxneBexContext.UserIdCallback callback) {
        // Only onSuccess is overridden here: user prefs are reset, the opt-in timestamp is
        // recorded, and the user id is delivered on the callback queue.
        TransmissionAdapter listener = new TransmissionAdapter() {
            @Override
            public void onSuccess(@NonNull TransmissionResult result) {
                UserPrefs.reset();
                Monitor.getOptInManager(Monitor.this).recordOptInTimestamp();
                if (callback != null) {
                    Runnable sendUserId = () -> callback.onUserIdReceived(IxneBexContext.getUserId());
                    TaskScheduler.callbackQueue().execute(sendUserId);
                }
            }
        };
        this.optInManager.sendOptOut(listener);
    }

    @Override
    public void onStateExited(LifecycleStateMachine.State lifecycleState) {
        // ACTIVE and HEARTBEAT are handled on exit. Other states are ignored here.
        switch (lifecycleState) {
            case ACTIVE:
                resumeMonitoring();
                break;
            case HEARTBEAT:
                pulseHeartbeat();
                break;
        }
    }

    @Override
    public void onStateEntered(LifecycleStateMachine.State lifecycleState) {
        // STARTING, ACTIVE, INACTIVE and HEARTBEAT are handled on entry. Other states are ignored
        // here.
        switch (lifecycleState) {
            case STARTING:
                initOnStart();
                break;
            case ACTIVE:
                startTimer();
                break;
            case INACTIVE:
                stopMonitor();
                break;
            case HEARTBEAT:
                flushHeartbeat();
                break;
        }
    }

    @Override
    public void onActivate() {
    }

    @Override
    public void onAlarm(int requestCode) {
        // The hourly alarm traces a scheduler start and asks the session, if any, for an update;
        // the reboot alarm only traces; other codes are ignored.
        if (requestCode == HOURLY_TASK_ID) {
            getTracer().traceEvent(ServiceTracer.TraceEventType.OnStartFromScheduler);
            if (this.session != null) {
                this.session.requestUpdate();
            }
        } else if (requestCode == REBOOT_TASK_ID) {
            getTracer().traceEvent(ServiceTracer.TraceEventType.OnStartScheduledAfterReboot);
        }
    }

    @Override
    public void onDataUsed(long bytes) {
        boolean allowInPocketMode = HeartbeatService.isConfigId(bytes);
        boolean allowInBackground = PermissionConfig.isConfigId(bytes);
        // Heartbeat config ids are checked first, then permission config ids, and anything else
        // goes to the remote config updater, so a value matching both id kinds reaches only the
        // heartbeat service.
        if (allowInPocketMode) {
            HeartbeatService.applyConfig(bytes);
        } else if (allowInBackground) {
            this.permissionChecker.applyConfig(bytes);
        } else {
            this.configurationCache.applyRemoteConfig(bytes);
        }
    }

    @Override
    public void onTasksChanged(List<RemoteTaskDef> remoteTasks) {
        // Only tasks the registry reports as new are fetched, but every received task is logged
        // with a flag saying whether it was new; e.g. received A and B with only A new: A is
        // fetched, A is logged true and B false.
        List<RemoteTaskDef> addedTasks = this.taskIds.filterNew(remoteTasks);
        for (RemoteTaskDef remoteTask : addedTasks) {
            this.taskQueue.fetchTask(remoteTask);
        }
        for (RemoteTaskDef remoteTask2 : remoteTasks) {
            TaskLog.log(remoteTask2, addedTasks.contains(remoteTask2));
        }
    }

    /**
     * The three transmission callbacks ignore their results.
     */
    @Override
    public void onStart(@NonNull TransmissionResult manager) {
    }

    @Override
    public void onSuccess(@NonNull TransmissionResult manager) {
    }

    @Override
    public void onFailure(@NonNull TransmissionResult manager) {
    }

}
