/*
 * Runs alarms as pending broadcasts. The first scheduling call creates one broadcast receiver,
 * registered as not exported for the action from buildActionName. Each call then arms
 * TimeSource.setAlarm with a PendingIntent carrying the alarm id. When the broadcast arrives, the
 * receiver passes the id to the Scheduler listeners and, for periodic alarms, arms the next one
 * itself, so repetition is a chain of re-armed alarms. cancel unregisters the receiver and cancels
 * the last PendingIntent.
 */
package com.tm.monitoring.servicehelper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tm.apis.TimeSource;
import com.tm.monitoring.Monitor;
import com.tm.permission.PermissionChecker;
import com.tm.util.ByteUtils;

public class AlarmScheduler extends Scheduler {

    /**
     * Built lazily and reused, so the filter, the intents and the receiver check all use one
     * action string.
     */
    public String actionName = null;
    public BroadcastReceiver receiver = null;
    public PendingIntent pendingIntent = null;

    private String buildActionName() {
        if (actionName == null) {
            actionName = ByteUtils.toAction("alarm.service.update");
        }
        return actionName;
    }

    /**
     * The receiver is built only once, so its captured interval is the value from the first
     * scheduling call. Later calls with other intervals do not change the re-arm interval until
     * cancel drops the receiver.
     */
    private void registerReceiver(final long interval) {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing alarm id extra reads as 0.
                    if (intent != null && intent.getAction().equals(buildActionName())){
                        int alarmId = intent.getIntExtra("EXTRA_ALARM_ID",0);
                        notifyListeners(alarmId);

                        // Only periodic intents re-arm. The new PendingIntent keeps the periodic
                        // flag, so the chain continues until cancel.
                        if (intent.getBooleanExtra("EXTRA_PERIODIC",false)) {
                            TimeSource.setAlarm(createPendingIntent(true, alarmId), interval);
                        }
                    }

                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(buildActionName());

            PermissionChecker.registerReceiver(Monitor.getAppContext(), receiver, intentFilter, PermissionChecker.ReceiverVisibility.RECEIVER_NOT_EXPORTED);
        }
    }

    private PendingIntent createPendingIntent(boolean periodic,  int alarmId) {
        Intent intent = new Intent(buildActionName());
        // setPackage limits delivery to this app, matching the not-exported receiver.
        intent.setPackage(Monitor.getAppContext().getPackageName());
        intent.putExtra("EXTRA_ALARM_ID", alarmId);
        if (periodic) {
            intent.putExtra("EXTRA_PERIODIC", true);
        }
        // Request code 0 and the same action give the same PendingIntent on every call.
        // FLAG_UPDATE_CURRENT replaces its extras, so the field always refers to the most recently
        // scheduled alarm id.
        pendingIntent = PendingIntent.getBroadcast(Monitor.getAppContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    @Override
    public void scheduleOneShot(final int alarmId,final long delayMs) {
        registerReceiver(delayMs);

        TimeSource.setAlarm(createPendingIntent(false,alarmId), delayMs);
    }

    @Override
    public void schedulePeriodic(final int alarmId,final long intervalMs) {
        registerReceiver(intervalMs);
        TimeSource.setAlarm(createPendingIntent(true,alarmId), intervalMs);
    }

    private void unregisterReceiver() {
        if (receiver != null) {
            try {
                Monitor.getAppContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignore) {
                // When we try to unregister something that is not registered
            }
            // Clearing the field lets the next scheduling call register a fresh receiver with its
            // own interval.
            receiver = null;
        }
    }

    @Override
    public void cancel() {
        unregisterReceiver();
        // Since every alarm shares one PendingIntent identity, cancelling the stored one covers
        // the alarm last set through it.
        if (pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) Monitor.getAppContext().getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }
    }
}
