/*
 * Shared base for the app's request tasks: it judges success from the HTTP status, logs out on a
 * 401 during an active session, sends errors to analytics and crash reporting, and turns status
 * codes into error dialog texts. onResponseReceived sets success, and onPostExecute marks
 * successWithOutdated when no response arrived but the cache holds outdated data for this task.
 * Subclasses build the request from serviceNumber and, after calling super.onPostExecute, store
 * data through cache and fire a listener, often through handleDataResponse.
 */
package com.evnorix.vodafone.data.remote.legacy.tasks;

import android.app.Dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.evnorix.vodafone.MCareApplication;
import com.evnorix.vodafone.R;
import com.evnorix.vodafone.business.common.legacy.model.MCareData;
import com.evnorix.vodafone.common.servicenumber.ServiceNumber;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareRequest;
import com.evnorix.vodafone.data.remote.legacy.gw.MCareResponse;
import com.evnorix.vodafone.data.remote.legacy.gw.SessionRequest;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.analytics.tracking.AnalyticsTags;
import app.mcare.core.data.local.cache.DataCache;
import app.mcare.core.data.remote.comm.task.AsyncCommTask;
import app.mcare.core.ui.widget.dialog.LoadingDialog;

/**
 * Base class for asynchronous communication tasks.
 */
public abstract class MCareAsyncCommTask<RequestType extends MCareRequest, ResponseType extends MCareResponse> extends AsyncCommTask<RequestType, ResponseType> {

    /**
     * Different task modes
     */
    @IntDef({TASK_INIT, TASK_BACKGROUND, TASK_FOREGROUND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskMode {
    }

    /**
     * Task mode: start task during initialization. On failure finish activity instead of go until previous screen
     */
    public static final int TASK_INIT = 1;
    /**
     * Task mode: start task in background during loading. On failure ignore
     */
    public static final int TASK_BACKGROUND = 2;
    /**
     * Task mode: start task in foreground
     */
    public static final int TASK_FOREGROUND = 3;

    /**
     * Obtained from Koin when the task is created; subclasses store results here, and
     * onPostExecute asks it whether outdated data exists.
     */
    public DataCache cache = org.koin.java.KoinJavaComponent.get(DataCache.class);

    @Nullable
    public ServiceNumber serviceNumber;

    /**
     * Set only in onPostExecute, when no response arrived yet the cache reports outdated data, so
     * subclasses may still treat the call as a success.
     */
    public boolean successWithOutdated = false;

    public MCareAsyncCommTask(@Nullable MCareActivity activity) {
        super(activity);
    }

    public MCareApplication getApplication() {
        return MCareApplication.getInstance();
    }

    /**
     * @return Progress bar that is displayed when comm manager loads data
     */
    @Override
    public Dialog createProgressDialog() {
        return new LoadingDialog(getActivity());
    }

    /**
     * Omniture tracking for error pages
     */
    private void omnitureApiError(int status) {
        // Nothing is tracked when the activity supplies no analytics page; a status of 500 is sent
        // as "API error:500".
        AnalyticsTags.AnalyticsPage analyticsPage = getPageIdentification();
        if (analyticsPage != null) {
            commManager.getOmniture().trackError(
                    analyticsPage,
                    String.format("API error:%s", status));
        }
    }

    /**
     * Sends the exception message instead; a null message appears as "API error:null".
     */
    private void omnitureApiError(Exception e) {
        AnalyticsTags.AnalyticsPage analyticsPage = getPageIdentification();
        if (analyticsPage != null) {
            commManager.getOmniture().trackError(
                    analyticsPage,
                    String.format("API error:%s", e.getMessage()));
        }
    }

    private AnalyticsTags.AnalyticsPage getPageIdentification() {
        return getActivity().getAnalyticsPage();
    }

    /**
     * Default behavior for unauthorized request. Logout user from the activity
     */
    @CallSuper
    public void onUnauthorizedError() {
        // The false argument goes straight to the activity's logout; overrides must call super so
        // the logout still happens.
        getActivity().logout(false);
    }

    @Override
    public void onException(Exception e) {
        super.onException(e);
        omnitureApiError(e);
    }

    @Override
    public void onPostExecute(@Nullable ResponseType response) {
        super.onPostExecute(response);

        // Checked after super.onPostExecute so this.response reflects the finished call; a
        // response that is present, even a failed one, never sets the flag.
        if (this.response == null && this.cache.hasOutdatedData(this)) {
            successWithOutdated = true;
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        // Analytics gets the status only when a response exists; a failure without a response
        // sends nothing from here.
        if (this.response != null) {
            omnitureApiError(this.response.getStatus());
        }
    }

    @Override
    public void onResponseReceived() {
        super.onResponseReceived();

        // Status 200 always counts as success, and 204 only while isHttpNoContentSuccess returns
        // true; session requests also refresh the session state. A 401 logs out only when a user
        // is logged in, and other statuses leave success untouched here.
        if (this.response.getStatus() == 200 || isHttpNoContent()) {

            if (this.request instanceof SessionRequest) {
                commManager.getSessionState().refresh();
            }

            success = true;
        } else if (this.response.getStatus() == 401 && commManager.getSessionService().isLoggedIn()) {
            onUnauthorizedError();
        }
    }

    private boolean isHttpNoContent() {
        return isHttpNoContentSuccess() && this.response.getStatus() == 204;
    }

    /**
     * Hook for subclasses; BaseOneNetGetTask returns false, so a 204 is not a success there.
     */
    public boolean isHttpNoContentSuccess() {
        return true;
    }

    @Override
    public void logException(Exception e) {
        super.logException(e);
        if (commManager.getPersistence().isCrashReportingEnabled()) {
            // The URL is built with an empty argument; a missing request is tagged "is NULL" so
            // the report still carries the key.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("request", this.request != null ? ((MCareRequest) this.request).getUrl("") : "is NULL");
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("CommTask", getClass().getSimpleName());
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public MCareActivity getActivity() {
        return super.getActivity();
    }

    /**
     * Show dialog from the response's error message or status code
     */
    @Override
    public void showDialogOnFailure() {
        // Order of choice: the response's own error message, then a text mapped from its status,
        // then the inherited default dialog, which is also used when no response exists.
        if (response == null) {
            super.showDialogOnFailure();
            return;
        }

        String errorMessage = response.getErrorMessage();
        if (errorMessage != null) {
            showErrorDialog(response.getErrorMessage(), null);
            return;
        }

        int statusCode = response.getStatus();
        int errorDesc = getErrorResIdByStatusCode(statusCode);
        int errorTitle = getErrorTitleResIdByStatusCode(statusCode);

        // For 426 both description and title resolve; for 500 only the description does, so the
        // title is null; for 404 the description is -1 and the default dialog is shown.
        if (errorDesc == -1)
            super.showDialogOnFailure();
        else
            showErrorDialog(
                    getActivity().getString(errorDesc),
                    errorTitle == -1 ? null : getActivity().getString(errorTitle));
    }

    /**
     * Maps eight statuses to message resources and returns -1 for all others, which callers treat
     * as no mapping.
     */
    public int getErrorResIdByStatusCode(int status) {
        switch (status) {
            case 400:
                return R.string.err_status_400_bad_request;
            case 401:
                return R.string.err_status_401_unauthorized;
            case 403:
                return R.string.err_status_403_forbidden;
            case 406:
                return R.string.err_status_406_not_acceptable;
            case 426:
                return R.string.err_api_version;
            case 501:
                return R.string.err_status_501_not_implemented;
            case 503:
                return R.string.err_status_503_service_unavailable;
            case 500:
                return R.string.err_status_500_internal_server_error;

            default:
                return -1;
        }
    }

    /**
     * Only 426 has a dedicated title; -1 means the dialog gets none.
     */
    private int getErrorTitleResIdByStatusCode(int status) {
        switch (status) {
            case 426:
                return R.string.err_api_version_title;

            default:
                return -1;
        }
    }

    /**
     * Set task to the particular predefined mode
     *
     * @param mode predefined mode of operation. See {@link TaskMode}
     */
    public void setTaskMode(@TaskMode int mode) {
        // Values outside the three modes change nothing. TASK_INIT and TASK_FOREGROUND each set
        // one inherited flag, while TASK_BACKGROUND turns off both error dialogs.
        switch (mode) {
            case TASK_INIT:
                finishActivityOnFailure = true;
                break;
            case TASK_BACKGROUND:
                skipErrorDialog();
                break;
            case TASK_FOREGROUND:
                finishActivityOnCancel = false;
                break;
        }
    }

    /**
     * Suppress any error dialogs for this task completely
     */
    public void skipErrorDialog() {
        showErrorDialogOnFailure = false;
        showErrorDialogOnException = false;
    }

    public void setServiceNumber(@Nullable ServiceNumber serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void handleDataResponse(DataCache.CacheKey getter, MCareData data, @Nullable ServiceNumber serviceNumber) {
        // Relies on success from onResponseReceived; successWithOutdated is not considered, so an
        // outdated-cache fallback reports failure through this method.
        if (this.success) {
            getter.store(this.cache, data, serviceNumber);

            triggerSuccessListener();
        } else {
            triggerFailureListener();
        }
    }
}
