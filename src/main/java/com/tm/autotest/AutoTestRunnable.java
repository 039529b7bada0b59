package com.tm.autotest;

import android.os.AsyncTask;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.tm.monitoring.Monitor;
import com.tm.util.ErrorLog;

import java.lang.ref.WeakReference;

public class AutoTestRunnable implements Runnable
{
	public static final String	TAG					= AutoTestRunnable.class.getSimpleName();
	public TaskAsyncWorker asyncWorker;
	public HandlerThread handlerThread;
	public WeakReference<TaskCallback> callbackRef;
	public volatile boolean finished = false;

	public AutoTestRunnable(@NonNull ProgressListener listener, @NonNull AutoTestStep task, TaskCallback callback) {
		this(listener, task, callback, null);
	}

	public AutoTestRunnable(@NonNull ProgressListener listener, @NonNull AutoTestStep task, TaskCallback callback, HandlerThread handlerThread) {
		this.asyncWorker = new TaskAsyncWorker(listener, task);
		if (handlerThread != null) {
			this.handlerThread = handlerThread;
		}
		callbackRef = new WeakReference<>(callback);
	}

	public void cancel()
	{
		ErrorLog.debug(TAG, "AutoTestRunnable call cancel()");
		try
		{
			if (callbackRef != null && callbackRef.get() != null)
			{
				callbackRef.get().cancel();
			}
		}
		catch (Exception e)
		{
			Monitor.logException(e);
		}
		cleanup();
	}

	private void cleanup() {
		//finish the callback and release weak reference
		if (callbackRef != null) {
			if (callbackRef.get() != null) {
				callbackRef.get().finish();
			}
			callbackRef.clear();
			callbackRef = null;
		}

		//end handlerThread
		if (handlerThread != null && handlerThread.isAlive()) {
			handlerThread.interrupt();
			handlerThread.quit();
			handlerThread = null;
		}
		finished = true;
	}

	public void finish() {
		ErrorLog.debug(TAG, "AutoTestRunnable call finish()");
		AsyncTask worker = asyncWorker;
		if (worker != null) {
			worker.cancel(true);
			asyncWorker = null;
		}
		finished = true;
	}

	@Override
    public void run()
	{
		try
		{
			if (callbackRef != null && callbackRef.get() != null) {
				//kick off the worker that is linked to the current task
				if (asyncWorker != null) {
					asyncWorker.execute();
				}
				callbackRef.get().run();
			}
			while(!finished) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException ignored) {
					;
				}
			}
			ErrorLog.debug(TAG, "run() end");
		}
		catch (Exception e)
		{
			Monitor.logException(e);
		}
	}
}
