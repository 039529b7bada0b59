package mobile.core.app.framework.network.request.task;

import androidx.annotation.Nullable;

import lib.mobile.core.data.remote.legacy.gw.Request;
import lib.mobile.core.data.remote.legacy.gw.Response;

/**
 * A task that sends one gateway request it creates itself and keeps the response.
 */
public abstract class ManagerTask<RequestType extends Request, ResponseType extends Response> extends MCareTask<ResponseType> {

    @Nullable
    public RequestType request;

    @Nullable
    public ResponseType response;

    /** Builds the request to send; null for a task that sends nothing. */
    public abstract RequestType createRequest();

    @Nullable
    public RequestType getRequest() {
        return request;
    }

    @Nullable
    public ResponseType getResponse() {
        return response;
    }
}
