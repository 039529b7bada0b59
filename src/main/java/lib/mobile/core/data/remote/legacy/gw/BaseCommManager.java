package lib.mobile.core.data.remote.legacy.gw;

import android.app.Application;

import com.squareup.moshi.Moshi;

import org.koin.java.KoinJavaComponent;

import java.io.IOException;
import java.util.Map;

import app.analytics.tracking.Analytics;
import app.mcare.core.data.local.cache.DataCache;
import lib.mcare.core.data.persistence.Persistence;
import lib.mcare.core.domain.session.SessionService;
import lib.mobile.core.domain.session.SessionState;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Sends legacy gateway requests: the request's URL below {@link #getBaseUrl()}, its headers, and
 * for a POST its request data as a JSON body (written with Moshi). The answer comes back as a
 * {@link RawResponse} with the HTTP status and the body; the calling task parses it into its typed
 * response.
 */
public abstract class BaseCommManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Application application;
    private final Persistence persistence;
    private final SessionService sessionService;
    private final SessionState sessionState;
    private final DataCache cache;
    private final Analytics omniture;
    private final Moshi moshi;

    public BaseCommManager(Application application, Persistence persistence, SessionService sessionService,
                           SessionState sessionState, DataCache cache, Analytics omniture, Moshi moshi) {
        this.application = application;
        this.persistence = persistence;
        this.sessionService = sessionService;
        this.sessionState = sessionState;
        this.cache = cache;
        this.omniture = omniture;
        this.moshi = moshi;
    }

    /** Base URL that request paths are appended to; ends with "/". */
    public abstract String getBaseUrl();

    /**
     * Sends the request and waits for the answer. Any HTTP status is returned; only a failed
     * connection throws.
     */
    public Response execute(Request request) throws IOException {
        request.setHeaders();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl(getBaseUrl()));
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (request.isPOST) {
            Object data = request.getRequestData();
            String body = data == null ? "" : moshi.adapter(Object.class).toJson(data);
            builder.post(RequestBody.create(body, JSON));
        }
        OkHttpClient client = KoinJavaComponent.get(OkHttpClient.class);
        try (okhttp3.Response answer = client.newCall(builder.build()).execute()) {
            ResponseBody body = answer.body();
            RawResponse response = new RawResponse();
            response.setStatus(answer.code());
            response.content = body == null ? new byte[0] : body.bytes();
            return response;
        }
    }

    public Application getApplication() {
        return application;
    }

    public Persistence getPersistence() {
        return persistence;
    }

    public SessionService getSessionService() {
        return sessionService;
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    public DataCache getCache() {
        return cache;
    }

    public Analytics getOmniture() {
        return omniture;
    }

    public Moshi getMoshi() {
        return moshi;
    }

    /**
     * The HTTP status and body as they came; {@link #copyTo} hands them to a typed response, as
     * content for a 2xx status and as error data otherwise.
     */
    public static class RawResponse extends Response {
        byte[] content = new byte[0];

        public void copyTo(Response response) throws IOException {
            response.setStatus(getStatus());
            if (getStatus() >= 200 && getStatus() < 300) {
                response.setContent(content);
            } else {
                response.setErrorData(content);
            }
        }

        @Override
        public void setContent(byte[] content) {
            this.content = content;
        }

        @Override
        public void setErrorData(byte[] content) {
            this.content = content;
        }
    }
}
