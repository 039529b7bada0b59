package app.mcare.core.data.remote.comm.task;

import android.app.Dialog;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evnorix.vodafone.R;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import org.koin.java.KoinJavaComponent;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lib.mobile.core.data.remote.legacy.gw.BaseCommManager;
import lib.mobile.core.data.remote.legacy.gw.Request;
import lib.mobile.core.data.remote.legacy.gw.Response;
import mobile.core.app.framework.network.request.task.ManagerTask;
import mobile.core.app.ui.common.dialog.InfoDialog;

/**
 * A gateway task: in the background it sends {@link #createRequest()} through the comm manager
 * and parses the answer into a new ResponseType (the concrete class named by the subclass's type
 * arguments); back on the main thread it hands the outcome to {@link #onResponseReceived()},
 * {@link #onFailure()} or {@link #onException(Exception)}. Subclasses set {@link #success} and
 * trigger the listeners. While it runs, the activity (if any) shows a progress dialog.
 */
public abstract class AsyncCommTask<RequestType extends Request, ResponseType extends Response> extends ManagerTask<RequestType, ResponseType> {

    public BaseCommManager commManager = KoinJavaComponent.get(BaseCommManager.class);

    @Nullable
    private final MCareActivity activity;

    @Nullable
    private Dialog progressDialog;

    @Nullable
    public Exception exception;

    /** Set by subclasses when the answer counts as success. */
    public boolean success = false;

    public boolean finishActivityOnFailure = false;
    public boolean finishActivityOnCancel = true;
    public boolean showErrorDialogOnFailure = true;
    public boolean showErrorDialogOnException = true;

    public AsyncCommTask(@Nullable MCareActivity activity) {
        this.activity = activity;
    }

    @Nullable
    public MCareActivity getActivity() {
        return activity;
    }

    /** Dialog shown while the request runs; null for none. */
    @Nullable
    public Dialog createProgressDialog() {
        return null;
    }

    /** True: no error dialog after an exception. */
    public boolean isSkipOnException() {
        return false;
    }

    /** True: no error dialog after a failed answer. */
    public boolean isSkipOnFailure() {
        return false;
    }

    @Override
    protected void onPreExecute() {
        if (activity == null || activity.isFinishing()) return;
        progressDialog = createProgressDialog();
        if (progressDialog != null) {
            progressDialog.setOnCancelListener(dialog -> {
                cancel(true);
                if (finishActivityOnCancel) activity.finish();
            });
            progressDialog.show();
        }
    }

    @Override
    public ResponseType doInBackground(Void... params) {
        try {
            request = createRequest();
            if (request == null) return null;
            Response answer = commManager.execute(request);
            ResponseType typed = newResponse();
            if (answer instanceof BaseCommManager.RawResponse) {
                ((BaseCommManager.RawResponse) answer).copyTo(typed);
            }
            response = typed;
        } catch (Exception e) {
            exception = e;
        }
        return response;
    }

    @Override
    public void onPostExecute(@Nullable ResponseType result) {
        dismissProgressDialog();
        if (exception != null) {
            logException(exception);
            onException(exception);
        } else if (response != null) {
            onResponseReceived();
            if (!success) onFailure();
        }
    }

    @Override
    protected void onCancelled() {
        dismissProgressDialog();
    }

    /** The answer arrived; subclasses decide on {@link #success}. */
    public void onResponseReceived() {
    }

    /** The answer is no success: error dialog, and the activity closes if so set. */
    public void onFailure() {
        if (showErrorDialogOnFailure && !isSkipOnFailure()) showDialogOnFailure();
        if (finishActivityOnFailure && activity != null) activity.finish();
    }

    /** The request could not be sent or its answer not parsed. */
    public void onException(Exception e) {
        if (showErrorDialogOnException && !isSkipOnException()) showErrorDialog(R.string.err_exception_default);
        if (finishActivityOnFailure && activity != null) activity.finish();
        triggerExceptionListener(e);
    }

    public void logException(Exception e) {
        android.util.Log.w(getClass().getSimpleName(), "gateway request failed", e);
    }

    public void showDialogOnFailure() {
        showErrorDialog(R.string.err_default);
    }

    public void showErrorDialog(@StringRes int messageResId) {
        if (activity != null) showErrorDialog(activity.getString(messageResId), null);
    }

    public void showErrorDialog(String message, @Nullable String title) {
        if (activity == null || activity.isFinishing()) return;
        activity.dialogService().show(InfoDialog.INSTANCE.createWithText(activity, title, message), activity, null);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        progressDialog = null;
    }

    /** A new instance of the first concrete Response class among the subclasses' type arguments. */
    @SuppressWarnings("unchecked")
    private ResponseType newResponse() throws ReflectiveOperationException {
        for (Class<?> type = getClass(); type != AsyncCommTask.class; type = type.getSuperclass()) {
            Type generic = type.getGenericSuperclass();
            if (!(generic instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) generic).getActualTypeArguments()) {
                if (argument instanceof Class && Response.class.isAssignableFrom((Class<?>) argument)
                        && !Modifier.isAbstract(((Class<?>) argument).getModifiers())) {
                    return (ResponseType) ((Class<?>) argument).getDeclaredConstructor().newInstance();
                }
            }
        }
        throw new IllegalStateException(getClass().getName() + " names no concrete response class");
    }
}
