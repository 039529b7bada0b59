/*
 * Watches the audio mode by polling. startObserving schedules a poll on the main scheduler 100 ms
 * ahead; each poll reads the mode from the AudioProvider, notifies ValueListener listeners only
 * when the mode differs from lastValue, and schedules the next poll. stopObserving cancels the
 * pending poll and resets lastValue.
 */
package com.tm.observer;

import android.media.AudioManager;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.lanberio.runtime.RuntimeContext;
import com.tm.runtime.interfaces.AudioProvider;
import com.tm.scheduling.ScheduledTask;
import com.tm.scheduling.TaskScheduler;

import java.util.concurrent.TimeUnit;

public class PollingObserver extends AbstractObservable<ValueListener> {
    @Nullable
    public ScheduledTask pollTask;
    public int lastValue;
    public AudioProvider source;

    public PollingObserver() {
        // Starting from MODE_INVALID means the first poll reports any real mode: a first reading
        // of MODE_NORMAL differs and is sent, while a following identical reading is not.
        lastValue = AudioManager.MODE_INVALID;
        source = RuntimeContext.getAudioProvider();
    }

    private void schedulePoll() {
        pollTask = TaskScheduler.getMainScheduler()
                .schedule(
                        100,
                        TimeUnit.MILLISECONDS,
                        this::poll);
    }

    private void poll() {
        int newValue = source == null ? AudioManager.MODE_INVALID : source.getMode();
        if (newValue != lastValue) {
            notifyListeners(newValue);
        }
        lastValue = newValue;
        schedulePoll();
    }

    @VisibleForTesting
    public void notifyListeners(int value) {
        for (ValueListener listener : listeners()) {
            listener.onValueChanged(value);
        }
    }

    @Override
    public void startObserving() {
        if (source == null)
            source = RuntimeContext.getAudioProvider();
        schedulePoll();
    }

    @Override
    public void stopObserving() {
        if (pollTask != null) {
            pollTask.cancel();
        }
        // After a restart, the first poll therefore reports the current mode again even if it has
        // not changed.
        lastValue = AudioManager.MODE_INVALID;
    }
}
