package mobile.core.app.framework.network.request.task;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import mobile.core.app.framework.network.request.task.listener.ResultListener;

/**
 * A background task that reports its end to one {@link ResultListener}; subclasses decide when
 * to trigger success or failure. Tasks run in parallel on the thread pool.
 */
public abstract class MCareTask<Result> extends AsyncTask<Void, Void, Result> {

    /** Asked first when the task ends with an exception; returning true means it was handled. */
    public interface ExceptionListener {
        boolean onException(Exception e);
    }

    @Nullable
    public ResultListener resultListener;

    @Nullable
    public ExceptionListener exceptionListener;

    public void setResultListener(@Nullable ResultListener<?> resultListener) {
        this.resultListener = resultListener;
    }

    public void setExceptionListener(@Nullable ExceptionListener exceptionListener) {
        this.exceptionListener = exceptionListener;
    }

    /** Starts the task with the given listener. */
    public MCareTask<Result> execute(@Nullable ResultListener<?> listener) {
        this.resultListener = listener;
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void triggerSuccessListener() {
        if (resultListener != null) resultListener.onSuccess(this);
    }

    @SuppressWarnings("unchecked")
    public void triggerFailureListener() {
        if (resultListener != null) resultListener.onFailure(this);
    }

    /** The exception listener may claim the exception; otherwise the result listener hears it. */
    @SuppressWarnings("unchecked")
    public void triggerExceptionListener(Exception e) {
        if (exceptionListener != null && exceptionListener.onException(e)) return;
        if (resultListener != null) resultListener.onException(this, e);
    }
}
