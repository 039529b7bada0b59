package com.tm.autotest;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.tm.apis.TimeSource;
import com.tm.autotest.log.AutotestLogger;
import com.tm.autotest.log.CallLogEntry;
import com.tm.monitoring.Monitor;
import com.tm.qos.QosData;

/**
 * Runs a call task from the task's call settings: an outgoing call to the MO number held for the
 * MO duration, or waiting the MT duration for an incoming call from one of the MT numbers. Call
 * states go into the task's call log entry. A battery below the settings' limit, or a missing
 * permission, aborts the task. A ticket marks the call as running so that it is known after a
 * restart.
 */
public class CallEventCallback implements TaskCallback {
    private final ProgressListener controller;
    private final AutoTestStep task;
    private final AutotestLogger log;
    private final QosData qosData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PhoneStateListener stateListener;
    private boolean muted = false;
    private volatile boolean dialing = false;
    private volatile boolean ended = false;

    public CallEventCallback(@NonNull ProgressListener controller, @NonNull AutoTestStep task,
                             @NonNull AutotestLogger log, @NonNull QosData qosData) {
        this.controller = controller;
        this.task = task;
        this.log = log;
        this.qosData = qosData;
    }

    @Override
    public void run() {
        final Context context = Monitor.getAppContext();
        final SettingsCall settings = task.getCallSettings();
        final boolean outgoing = settings.getCallType() == SettingsCall.CallType.MO_CALL;
        CallLogEntry entry = callEntry();
        if (entry != null) {
            entry.setNumbers(outgoing ? new String[]{settings.getMoNumber()} : settings.getMtNumbers());
        }
        controller.onTaskStarted(task);

        int limit = settings.getBatteryLimit();
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (limit > 0 && battery != null
                && battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) < limit) {
            end(ResultStatus.FAILED);
            return;
        }
        if (outgoing && (settings.getMoNumber().isEmpty()
                || context.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
            end(ResultStatus.FAILED);
            return;
        }

        CallTicket ticket = new CallTicket();
        ticket.ticketType = CallTicket.TicketType.AUTOMATIC;
        ticket.taskId = task.taskId;
        ticket.taskInitTs = TimeSource.now();
        CallTicket.saveTicket(ticket);

        mainHandler.post(() -> listenToCallState(context));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (settings.isMute() && audio != null) {
            audio.setMicrophoneMute(true);
            muted = true;
        }
        if (outgoing) {
            Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + settings.getMoNumber()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(call);
            dialing = true;
        }
        long seconds = outgoing ? settings.getMoDuration() : settings.getMtDuration();
        mainHandler.postDelayed(() -> {
            if (outgoing) hangUp(context);
            end(ResultStatus.SUCCESS);
        }, seconds * 1000L);
    }

    private void listenToCallState(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || ended) return;
        stateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                CallLogEntry entry = callEntry();
                if (entry == null) return;
                entry.setCallState(state);
                if (state == TelephonyManager.CALL_STATE_OFFHOOK && entry.callStartTs < 0) {
                    entry.setCallStartTs(TimeSource.now());
                } else if (state == TelephonyManager.CALL_STATE_IDLE && entry.callStartTs >= 0) {
                    entry.setCallEndTs(TimeSource.now());
                }
                log.logDebug(entry);
            }
        };
        telephony.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void hangUp(Context context) {
        dialing = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && context.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
            TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecom != null) {
                telecom.endCall();
            }
        }
    }

    private CallLogEntry callEntry() {
        return task.logEntry instanceof CallLogEntry ? (CallLogEntry) task.logEntry : null;
    }

    @Override
    public void cancel() {
        release();
    }

    @Override
    public void finish() {
        release();
    }

    /** Stops listening, unmutes what the task muted and removes the ticket. */
    private void release() {
        if (ended && stateListener == null) return;
        ended = true;
        mainHandler.removeCallbacksAndMessages(null);
        Context context = Monitor.getAppContext();
        if (dialing) hangUp(context);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null && stateListener != null) {
            telephony.listen(stateListener, PhoneStateListener.LISTEN_NONE);
            stateListener = null;
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (muted && audio != null) {
            audio.setMicrophoneMute(false);
            muted = false;
        }
        CallTicket.saveTicket(null);
    }

    /** Ends the task once, with the QoS figures refreshed for the call. */
    private void end(ResultStatus status) {
        if (ended || task.finished) return;
        task.result = status;
        qosData.refresh();
        if (status == ResultStatus.SUCCESS) {
            controller.onTaskFinished(task);
        } else {
            controller.onTaskAborted(task);
        }
        release();
    }
}
