package ixnebex;

import androidx.annotation.NonNull;

/**
 * No-op for every callback. Subclass it to override only what is needed, as
 * startPersonalizedMonitoring does.
 */
public class EmptyStateListener implements StateListener {
    @Override
    public void onInitialized() {
        // do nothing
    }

    @Override
    public void onStarted() {
        // do nothing
    }

    @Override
    public void onPersonalizationSkipped() {
        // do nothing
    }

    @Override
    public void onError(@NonNull StateError error) {
        // do nothing
    }

    @Override
    public void onPaused() {
        // do nothing
    }

    @Override
    public void onStopped() {
        // do nothing
    }
}
