package com.tm.autotest;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.HandlerThread;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tm.apis.TimeSource;
import com.tm.autotest.log.AutotestLogEntry;
import com.tm.autotest.log.AutotestLogger;
import com.tm.autotest.log.CallLogEntry;
import com.tm.autotest.log.SkipLogEntry;
import com.tm.location.BoundingArea;
import com.tm.location.LocationUtils;
import com.tm.monitoring.Monitor;
import com.tm.permission.PermissionChecker;
import com.tm.prefs.local.AutoTestPrefs;
import com.tm.prefs.local.PrefsEditor;
import com.lanberio.runtime.RuntimeContext;
import com.tm.runtime.interfaces.DisplayProvider;
import com.tm.runtime.interfaces.PowerProvider;
import com.tm.util.ErrorLog;
import com.tm.util.time.TimeFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This is the controller class for autotest task execution.
 *
 */
public class AutoTestController extends BroadcastReceiver implements ProgressListener
{
	public static final Object	LOCK				= new Object();
	public final Context						context;
	@VisibleForTesting
	public AutoTestConfig						currentConfig;
	public long lastEventTime = 0L;
	public final List<ProgressListener> listeners;
	public final AutoTestPrefs localPrefs;
	public final List<AutoTestConfig> pendingConfigs = new ArrayList<>();
	public boolean                             running            = false;
	public final AutotestLogger log;
	public String							startTimestampKey	= "_start_ts";
	public String							stopTimestampKey	= "_stop_ts";
	public PowerManager.WakeLock wakeLock;
	public ExecutorService			executor;
	public TaskEventLogger eventLogger;

	public AutoTestController()
	{
		this.log = new AutotestLogger();
		this.wakeLock = null;
		this.context = Monitor.getAppContext();
		this.listeners = new ArrayList<>();
		localPrefs = AutoTestPrefs.INSTANCE;
		createExecutor();
	}

	private boolean canExecuteAt(long now) {
		double lat;
		double lon;
		if (Monitor.getInstance() != null && Monitor.getInstance().getLocationEngine() != null && Monitor.getInstance().getLocationEngine().getLastLocation() != null)
		{
			Location loc = Monitor.getInstance().getLocationEngine().getLastLocation();
			lat = loc.getLatitude();
			lon = loc.getLongitude();
		}
		else
		{
			lat = -1D;
			lon = -1D;
		}
		return checkConditions(now, lat, lon);
	}

	private void restartExecutor() {
		executor.shutdownNow();
		createExecutor();
	}

	public static int getCpuCount() {
		return Runtime.getRuntime().availableProcessors();
	}

	/**
	 * Adds a new pending configuration to the list of scheduled configurations.
	 * This means that this config will be started when the current running or
	 * scheduled configurations are finished
	 *
	 * @param config
	 *            the {@link AutoTestConfig} which will be scheduled for later
	 *            execution
	 */
	public void addPendingConfig(AutoTestConfig config)
	{
		if (!pendingConfigs.contains(config))
		{
			pendingConfigs.add(config);
		}
	}

	/**
	 * A task that is already started, or that is blocked by another running task
	 * in queued execution, may not be executed.
	 */
	private boolean prepareTask(AutoTestStep task) {
		boolean canExec;
		boolean alreadyScheduled = currentConfig != null && currentConfig.isQueuedTaskExecution();
		canExec = false;
		if (!task.started) {
			canExec = true;
			if (alreadyScheduled) {
				AutoTestStep lastTask = findRunnableTask();
				if (lastTask != null) {
					canExec = false;
					task.logEntry.setBlockType(lastTask.type);
					task.logEntry.setBlockId(lastTask.taskId);
					task.result = ResultStatus.BLOCKED;
				}
			}
		}
		return canExec;
	}

	/**
	 * Removes a {@link AutoTestConfig} from the scheduled configuration list.
	 * The removed configuration will never execute
	 *
	 * @param config
	 *            the configuration which will be removed
	 */
	public void removePendingConfig(AutoTestConfig config)
	{
		pendingConfigs.remove(config);
	}

	private void createExecutor() {
		executor = Executors.newFixedThreadPool(getCpuCount());
	}

	private void releaseWakeLock() {
		try {
			if (wakeLock != null)
			{
				wakeLock.release();
				wakeLock = null;
			}
		} catch (Exception e) {
			Monitor.logException(e);
		}
	}

	private void resetTimestamps() {
		lastEventTime = 0L;
		PrefsEditor editor = new PrefsEditor();
		for (TaskType type : TaskType.values())
		{
			editor.putLong(type.toString() + startTimestampKey, 0);
			editor.putLong(type.toString() + stopTimestampKey, 0);
			editor.apply();
		}
	}

	private void clearRunningFlag() {
		running = false;
	}

	/**
	 * Starts a {@link AutoTestConfig}.
	 *
	 * @param config the test configuration which should be started.
	 */
	public void startConfig(@NonNull AutoTestConfig config) {
		setConfig(config);
		if (!runConfig()) {
			resetConfig();
			clearRunningFlag();
		}
		eventLogger = new TaskEventLogger();
	}

	/**
	 * Saves the current {@link AutoTestConfig} so that it can be accessed and used by the {@link AutoTestController}.
	 * <p>
	 * Before updating the config value, any currently running tasks, corresponding Alarms and BroadcastReceivers are deregistered.
	 *
	 * @param config the configuration which should be saved.
	 */
	public void setConfig(@NonNull AutoTestConfig config)
	{
		stop(false);
		//the new config takes over the auto-start flag of a previous config that has tasks
		if (currentConfig != null && !currentConfig.getTaskList().isEmpty()) {
			config.setAutoStartTasksFlag(currentConfig.isAutoStartTasks());
		}
		currentConfig = config;
		currentConfig.save();
		log.setEnabled(currentConfig.isLoggingEnabled());
	}

	/**
	 * 	Submits a configuration that will eventually be launched.
	 *
	 * @param config
	 *            the config which has to be evaluated for execution
	 */
	public void submitConfig(@NonNull AutoTestConfig config)
	{
		if (isRunning()) {
			addPendingConfig(config);
		} else {
			setRunning();
			AutoTestConfig curConfig = getCurrentConfig();
			if (curConfig == null || config.isDefault() || config.getConfigId() > curConfig.getConfigId()) {
				startConfig(config);
			} else {
				clearRunningFlag();
			}
		}
	}

	private void setRunning() {
		running = true;
	}

	/**
	 * @return true if there is an autotest sequence currently running
	 */
	public boolean isRunning() {
		return running;
	}

	private void scheduleAlarm(AutoTestStep _task) {
		long scheduledTime = _task.getScheduledTime();
		TimeSource.setAlarm(createAlarmIntent(_task), scheduledTime);
		ErrorLog.debug("RO.AutoTestController", "alarm "
				+  " for delayed event set");
	}

	/**
	 * Starts the distribution of the next config in the list of pending
	 * configurations
	 */
	public void startNextPending()
	{
		clearRunningFlag();
		if (!pendingConfigs.isEmpty())
		{
			AutoTestConfig next = pendingConfigs.get(0);
			submitConfig(next);
		}
	}

	private void releaseWakeLockFor(AutoTestConfig config) {
		if (config.isWakelockAcquired()) {
			releaseWakeLock();
		}
	}

	/**
	 * Schedules the tasks of the current {@link AutoTestConfig}.
	 *
	 * @return
	 *         true if the tasks were scheduled
	 *         false if the tasks could not be scheduled
	 */
	public boolean runConfig() {
		if (currentConfig == null) {
			return false;
		}
		final long now = TimeSource.now();
		if (!canExecuteAt(now)) {
			return false;
		}
		List<AutoTestStep> tasks = currentConfig.getTaskList();
		if (tasks.isEmpty()) {
			return false;
		}
		registerReceiver(tasks);
		acquireWakeLockIfNeeded(currentConfig);
		if (currentConfig.isQueuedTaskExecution()) {
			scheduleAlarm(tasks.get(0));
		} else {
			for(AutoTestStep task: tasks) {
				scheduleAlarm(task);
			}
		}
		for (AutoTestStep task : tasks) {
			recordStart(task);
			recordEnd(task);
		}
		return true;
	}

	private void registerReceiver(List<AutoTestStep> tasks) {
		IntentFilter filter = new IntentFilter();
		for (AutoTestStep task : tasks)
		{
			String action = task.getAction();
			filter.addAction(action);
		}
		if (context != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				PermissionChecker.registerReceiver(context, this, filter, PermissionChecker.ReceiverVisibility.RECEIVER_EXPORTED);
			}
		}
	}

	/**
	 * Stops the execution of a running {@link AutoTestConfig}.
	 * <p>
	 * This will de-register any receivers created for this configuration.
	 *
	 * @param stopAll if the current configuration should also be reset
	 */
	public void stop(boolean stopAll)
	{
		if (eventLogger != null) {
			eventLogger.reset();
		}
		if (currentConfig == null)
		{
			return;
		}
		List<AutoTestStep> tasks = currentConfig.getTaskList();
		if (tasks.isEmpty()) {
			return;
		}
		for (AutoTestStep _task : tasks) {
			cancelAlarm(_task);
		}
		unregisterReceiver();
		if(stopAll) {
			resetConfig();
		}
		resetTimestamps();
		releaseWakeLockFor(currentConfig);
		restartExecutor();
	}

	private void unregisterReceiver() {
		try {
			if (context != null)
			{
				context.unregisterReceiver(this);
			}
		} catch (Exception e) {
			Monitor.logException(e);
		}
	}

	/**
	 * Resets the current {@link AutoTestConfig}.
	 * <p>
	 * The configuration is removed from the pending list and the stored
	 * configuration is cleared.
	 */
	public void resetConfig() {
		if (currentConfig != null) {
			removePendingConfig(currentConfig);
			currentConfig.reset();
		}
		localPrefs.setAutoTestConfig("");
	}

	private boolean hasAction(String action) {
		if (currentConfig != null) {
			for(AutoTestStep task :currentConfig.getTaskList()) {
				if (task.getAction().equals(action)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the task of the current config with the given id.
	 *
	 * @return the {@link AutoTestStep} or null if there is none.
	 */
	public AutoTestStep getTaskById(long taskId) {
		if (currentConfig != null) {
			for (AutoTestStep task : currentConfig.getTaskList()) {
				if (task.taskId == taskId) {
					return task;
				}
			}
		}
		return null;
	}

	/**
	 * This receiver listens for configured autotest task related broadcasts.
	 * Starts the corresponding test tasks.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			String action = intent.getAction();
			if (action == null || !hasAction(action)) {
				return;
			}
			ErrorLog.debug("RO.AutoTestController",
					"received intent: " + action);
			if(!intent.hasExtra("TASK_EXTRA")) {
				return;
			}
			long taskId = intent.getLongExtra("TASK_EXTRA", 0);
			AutoTestStep task = getTaskById(taskId);
			if (task == null) {
				return;
			}
			final long now = TimeSource.now();
			if (!canExecuteAt(now)) {
				onTaskAborted(task);
				stop(true);
				return;
			}
			AutoTestRunnable runnable = null;
			acquireWakeLockIfPartial(task, currentConfig);
			switch(task.type) {
				case UNDEFINED: {
					break;
				}
				case AUTOSPEEDTEST: {
					task.logEntry = new SkipLogEntry(task);
					runnable = startAutoSpeedTest(task);
					break;
				}
				case CALLEVENT: {
					task.logEntry = new CallLogEntry(task);
					CallEventCallback c =  new CallEventCallback(this, task, log, Monitor.getSession().getQosMonitor());
					runnable = createRunnable(task, c);
					break;
				}
				case DATA_TRANSMISSION_TASK: {
					task.logEntry = new AutotestLogEntry(task);
					runnable = createRunnable(task, new DataTransmissionCallback(this, task));
					break;
				}
				case EXTERNAL_ACTION_TASK: {
					task.logEntry = new AutotestLogEntry(task);
					runnable = createRunnable(task, new ProgressPoller(this, task));
					break;
				}
				default: {
					task.logEntry = new AutotestLogEntry(task);
					break;
				}
			}
			task.runnable = runnable;
			if (runnable != null) {
				executor.execute(runnable);
			}
			if (!currentConfig.isQueuedTaskExecution()) {
				scheduleAlarm(task);
			}
		} catch (Exception e)
		{
			Monitor.logException(e);
		}
	}

	private void cancelAlarm(AutoTestStep _task) {
		PendingIntent pi = createAlarmIntent(_task);
		DisplayProvider alarmProvider = RuntimeContext.getDisplayProvider();
		if (pi != null) {
			alarmProvider.cancelAlarm(pi);
		}
		ErrorLog.debug("RO.AutoTestController", "canceled alarm for task: "+_task.type.toString());
	}

	private PendingIntent createAlarmIntent(AutoTestStep _task) {
		String name = _task.getAction();
		Intent intent = new Intent(name);
		intent.putExtra("TASK_EXTRA", _task.taskId);
		return PendingIntent.getBroadcast(Monitor.getAppContext(), 1, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	private void logTask(AutoTestStep task)
	{
		if (log != null) {
			task.logEntry.updateFrom(task);
			log.logDebug(task.logEntry);
		}
	}

	private void recordStart(AutoTestStep task) {
		lastEventTime = TimeSource.elapsedRealtime();
		PrefsEditor editor = new PrefsEditor();
		editor.putLong(task.type.toString() + startTimestampKey, TimeSource.now());
		editor.apply();
	}

	private void recordEnd(AutoTestStep task) {
		lastEventTime = TimeSource.elapsedRealtime();
		PrefsEditor editor = new PrefsEditor();
		editor.putLong(task.type.toString() + stopTimestampKey, TimeSource.now());
		editor.apply();
	}

	@Override
    public void onTaskStarted(@NonNull  AutoTestStep task) {
		if (task != null) {
			notifyListeners(Event.TASK_STARTED, task);
			task.started = true;
			task.logEntry.updateFrom(task);
			recordStart(task);
			if (eventLogger != null) {
				eventLogger.log(task, TaskEventLogger.Status.ATTEMPT);
			}
		}

	}

	@Override
    public void onTaskProgress(@NonNull AutoTestStep task) {
		notifyListeners(Event.TASK_PROGRESS, task);
	}

	private void notifyLogger(AutoTestStep task, Event event) {
		if (eventLogger != null) {
			eventLogger.log(task, event == Event.TASK_ABORTED ? TaskEventLogger.Status.FAIL : TaskEventLogger.Status.SUCCESS);
		}
	}

	@Override
    public void onTaskFinished(@NonNull AutoTestStep task) {
		ErrorLog.debug("RO.AutoTestController", "task finished: "+task);
		finishTask(task, Event.TASK_FINISHED);
		if (currentConfig.isQueuedTaskExecution()) {
			handleTask(currentConfig, task);
		}
	}

	@Override
    public void onTaskAborted(@NonNull AutoTestStep task) {
		ErrorLog.debug("RO.AutoTestController", "task aborted: "+task);
		finishTask(task, Event.TASK_ABORTED);
		if (currentConfig.isQueuedTaskExecution()) {
			handleTask(currentConfig, task);
		}
	}

	private void finishTask(AutoTestStep task, Event event) {
		if (task != null) {
			notifyListeners(event, task);
			if (task.runnable != null) {
				task.runnable.finish();
			}
			task.finished = true;
			recordEnd(task);
			releaseIfPartial(task, currentConfig);
			logTask(task);
			notifyLogger(task, event);
		}
	}

	private void handleTask(@NonNull AutoTestConfig config, @NonNull AutoTestStep task) {
		if (config.isRestartSequence()) {
			task.reset();
		}
		AutoTestStep next = nextTask(config.getTaskList(), task, config.isRestartSequence());
		if (next == null) {
			stop(true);
			startNextPending();
		} else {
			scheduleAlarm(next);
		}
	}

	@VisibleForTesting
	@Nullable
	public AutoTestStep nextTask(@NonNull List<AutoTestStep> tasks, AutoTestStep task, boolean restart) {
		AutoTestStep ret = null;
		if(!tasks.isEmpty() && task != null) {
			int index = tasks.indexOf(task);
			boolean isLast = index == tasks.size() - 1;
			if (isLast && restart) {
				ret = tasks.get(0);
			} else if (!isLast) {
				ret = tasks.get(index + 1);
			}
		}
		return ret;
	}

	private AutoTestStep findRunnableTask() {
		if (currentConfig != null) {
			for(AutoTestStep task :currentConfig.getTaskList()) {
				if (task.started && !task.finished) {
					return task;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the currently loaded {@link AutoTestConfig}.
	 *
	 * @return {@link AutoTestConfig} or null if there is none loaded.
	 */
	public AutoTestConfig getCurrentConfig() {
		return currentConfig;
	}

	/**
	 * Returns the logger used by this controller.
	 *
	 * @return {@link AutotestLogger} used to log any task related logs.
	 */
	public AutotestLogger getLog() {
		return log;
	}

	private void notifyListeners(Event event, AutoTestStep task) {
		synchronized (LOCK) {
			if (!listeners.isEmpty())
			{
				for (ProgressListener listener : listeners)
				{
					switch (event)
					{
						case TASK_STARTED:
							listener.onTaskStarted(task);
							break;
						case TASK_PROGRESS:
							listener.onTaskProgress(task);
							break;
						case TASK_FINISHED:
							listener.onTaskFinished(task);
							break;
						case TASK_ABORTED:
							listener.onTaskAborted(task);
							break;
						default:
							break;
					}
				}
			}
		}
	}

	@Nullable
	private AutoTestRunnable startAutoSpeedTest(AutoTestStep task) {
		AutoTestRunnable runnable = null;
		if (prepareTask(task)) {
			HandlerThread thread = new HandlerThread("AutoSpeedThread");
			thread.start();
			AutoSpeedCallback c = new AutoSpeedCallback(this, task, thread.getLooper());
			runnable = new AutoTestRunnable(this, task, c, thread);
		} else {
			onTaskAborted(task);
		}
		return runnable;
	}

	@Nullable
	private AutoTestRunnable createRunnable(AutoTestStep task, TaskCallback callback) {
		AutoTestRunnable runnable = null;
		if (prepareTask(task)) {
			runnable = new AutoTestRunnable(this, task, callback);
		} else {
			onTaskAborted(task);
		}
		return runnable;
	}

	private void acquireWakeLockIfNeeded(AutoTestConfig config) {
		if (config.isWakelockAcquired()) {
			acquireWakeLock();
		}
	}

	private void acquireWakeLockIfPartial(AutoTestStep task, AutoTestConfig config) {
		if (task.holdsWakeLock || config.isWakelockAcquired()) {
			acquireWakeLock();
		}
	}

	private void releaseIfPartial(AutoTestStep task, AutoTestConfig config) {
		if (task.holdsWakeLock && !config.isWakelockAcquired()) {
			releaseWakeLock();
		}
	}

	private void acquireWakeLock() {
		try {
			PowerProvider mobileProvider = RuntimeContext.getPowerProvider();
			releaseWakeLock();
			if (wakeLock == null) {
				wakeLock = mobileProvider.newWakeLock(
						PowerManager.FULL_WAKE_LOCK, "APC Sequence Wakelock");
				if (wakeLock != null) {
					wakeLock.acquire();
				}
			}
		} catch (Exception e) {
			Monitor.logException(e);
		}
	}

	public enum AutoTestState {
		NOT_INITIATED,
		ONGOING,
		SUSPENDED
	}

	public AutoTestState getState() {
		if (currentConfig != null && lastEventTime != 0) {

			long duration = currentConfig.getSequenceDuration();
			long delta = Math.abs(TimeSource.elapsedRealtime() - lastEventTime);

			return (long) (duration * 1.25F) <= delta ? AutoTestState.SUSPENDED : AutoTestState.ONGOING;
		} else {
			return AutoTestState.NOT_INITIATED;
		}
	}

	@VisibleForTesting
	public boolean checkConditions(long now, double lat, double lon) {
		boolean matchesAutostart = true;
		boolean matchesLocation = true;
		boolean matchesTimeslot = true;
		if (currentConfig == null) {
			log.logDebug(new AutotestLogEntry("sar", "empty config"));
			return false;
		}
		long start = currentConfig.getStartTimestamp();
		long end = currentConfig.getEndTimestamp();
		BoundingArea area = null;
		if (currentConfig.hasBoundingArea()) {
			if (lat != -1D && lon != -1D) {
				area = currentConfig.getBoundingArea();
			}
		}
		if(!currentConfig.isAutoStartTasks()) {
			log.logDebug(new AutotestLogEntry("sar", "no autostart"));
			matchesAutostart = false;
		}
		if (matchesAutostart && area != null) {
			matchesLocation = LocationUtils.isInArea(lat, lon, area);
			if (!matchesLocation) {
				log.logDebug(new AutotestLogEntry("sar", "location fail lat: " + lat + " lon: "+ lon));
			}
		}
		if (matchesLocation && matchesAutostart) {
			matchesTimeslot = start <= 0 || end <= 0 || (start <= now && now < end);
			if(start > 0 && end > 0 && !matchesTimeslot) {
				log.logDebug(new AutotestLogEntry("sar",
						"out of execution period: " + TimeFormat.format(now)));
			}
		}
		return matchesAutostart && matchesLocation && matchesTimeslot;
	}
}
