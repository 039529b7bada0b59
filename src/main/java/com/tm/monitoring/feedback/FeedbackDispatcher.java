/*
 * Hands a QualityFeedback to registered callbacks on the TaskScheduler rather than the caller's
 * thread, then empties the list. Each callback therefore receives at most one feedback and must be
 * added again for the next.
 */
package com.tm.monitoring.feedback;

import androidx.annotation.NonNull;

import com.tm.scheduling.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDispatcher {

    /**
     * Callers add callbacks here directly; only QualityFeedbackListener instances are called.
     */
    public final List<FeedbackSender.FeedbackCallback> listeners = new ArrayList<>();

    private void dispatch(QualityFeedback qualityFeedback) {
        for (FeedbackSender.FeedbackCallback listener : this.listeners) {
            if (listener instanceof FeedbackSender.QualityFeedbackListener) {
                ((FeedbackSender.QualityFeedbackListener)listener).onFeedback(qualityFeedback);
            }
        }
        // Clearing after delivery makes registrations one-shot.
        clearListeners();
    }

    public synchronized void dispatchAsync(@NonNull final QualityFeedback qualityFeedback) {
        TaskScheduler.getInstance().execute(() -> dispatch(qualityFeedback));
    }

    private void clearListeners() {
        this.listeners.clear();
    }
}
