/*
 * Builds a semicolon-separated key=value query from a position and optional report fields, then
 * fetches a JSON reply on a new thread. buildQuery picks the payload variant for a request type.
 * sendRequest joins a server address from AppConfig with that query, downloads through FileStore
 * and reports through FeedbackCallback. sendFeedback chains these for the SPEEDTEST type. Every
 * path through sendRequest ends in a callback on the worker thread: onSuccess with the parsed
 * object or onFailure.
 */
package com.tm.monitoring.feedback;

import androidx.annotation.NonNull;

import com.tm.apis.LocationHelper;
import com.velverex.configuration.AppConfig;
import com.tm.monitoring.Monitor;
import com.tm.transmission.FileStore;
import com.tm.util.ByteUtils;

import org.json.JSONObject;

public class FeedbackSender {

    public enum RequestType {
        SPEEDTEST, SPEEDTEST_OTHERS, NETWORK_QUALITY
    }

    /**
     * Both methods are called from the worker thread that sendRequest starts, never from the
     * thread that made the request.
     */
    public interface FeedbackCallback {

        void onFailure();

        void onSuccess(@NonNull JSONObject response);
    }

    /**
     * FeedbackDispatcher delivers feedback only to callbacks of this subtype; plain
     * FeedbackCallback entries in its list are skipped.
     */
    public interface QualityFeedbackListener extends FeedbackCallback {
        void onFeedback(@NonNull final QualityFeedback qualityFeedback);
    }

    public void sendFeedback(FeedbackCallback qoeFeedbackListener, double latitude, double longitude, int timeOutMs) {
        String query = buildQuery(latitude, longitude, RequestType.SPEEDTEST, null, null);
        sendRequest(query, RequestType.SPEEDTEST, qoeFeedbackListener, timeOutMs);
    }

    private String buildQuery(double latitude, double longitude, RequestType outFileType,
            String reportType, String reportTypeStr) {
        // NETWORK_QUALITY falls to the default and yields an empty query.
        switch (outFileType) {
            case SPEEDTEST:
                return buildSpeedTestQuery(latitude, longitude);
            case SPEEDTEST_OTHERS:
                return buildSpeedTestOthersQuery(latitude, longitude, reportType, reportTypeStr);
            default:
                return "";
        }
    }

    public static String buildSpeedTestQuery(double latitude, double longitude) {
        return "?" + new String(buildPayload(latitude, longitude, null, null, null, null));
    }

    public static String buildSpeedTestOthersQuery(double latitude, double longitude,
            String reportType, String reportTypeStr) {
        return "?" + new String(
                buildPayload(latitude, longitude, null, null, reportType, reportTypeStr));
    }

    /**
     * Keys are written in a fixed order, each as key=value;. Example: latitude 52.5, longitude
     * 13.4, country "DE" and no optional fields give "lat=52.5;lon=13.4;cc=DE;".
     */
    public static byte[] buildPayload(double latitude, double longitude, Integer iorTime, String reportType, String reportSub, String prime) {
        StringBuilder sb = new StringBuilder();
        sb.append("lat").append('=').append(latitude).append(';');
        sb.append("lon").append('=').append(longitude).append(';');

        String cc = LocationHelper.getCountryCode();
        // A missing country code, or one not exactly two characters long, becomes two spaces, so
        // the cc field always has two characters.
        cc = null == cc || cc.length() != 2 ? "  " : cc;
        sb.append("cc").append('=').append(cc).append(';');

        // The it field appears only when a value is given, so a null iorTime leaves the key out
        // entirely.
        if (iorTime != null) {
            sb.append("it").append('=').append(iorTime).append(';');
        }
        // Each optional text field is skipped when null or empty and otherwise lowercased.
        if (reportType != null && reportType.length() > 0) {
            sb.append("pv").append('=').append(reportType.toLowerCase()).append(';');
        }
        if (reportSub != null && reportSub.length() > 0) {
            sb.append("ct").append('=').append(reportSub.toLowerCase()).append(';');
        }
        if (prime != null && prime.length() > 0) {
            sb.append("ns").append('=').append(prime.toLowerCase()).append(';');
        }
        String outputPayload = sb.toString();
        return ByteUtils.toBytes(outputPayload);
    }

    public static void sendRequest(final String query, final RequestType outFileType,
            @NonNull final FeedbackCallback callback, final int timeOutMs) {
        // Each call starts its own thread, so concurrent requests do not wait for one another.
        Thread t = new Thread(() -> {
            try {
                AppConfig config = Monitor.getConfiguration();
                if (config == null) {
                    callback.onFailure();
                    return;
                }
                String directory = null;
                // A null outFileType throws here; the catch below turns that into onFailure.
                switch (outFileType) {
                    case SPEEDTEST:
                        // The endpoint is the server base, the shared feedback path and a fixed
                        // suffix that differs per request type.
                        directory = config.getSpeedTestServer() + config.getFeedbackPath() + "s2";
                        break;
                    case SPEEDTEST_OTHERS:
                        directory = config.getSpeedTestOthersServer() + config.getFeedbackPath() + "sr2";
                        break;
                    case NETWORK_QUALITY:
                        directory = config.getNetworkQualityServer() + config.getFeedbackPath() + "a";
                        break;
                    default:
                        break;
                }
                // Only the default branch leaves directory null.
                if (directory == null) {
                    callback.onFailure();
                    return;
                }
                byte[] data;
                // Network quality requests go through a separate FileStore method; both receive
                // the same directory, query and timeout.
                if (outFileType == RequestType.NETWORK_QUALITY) {
                    data = FileStore.requestQualityData(directory, query, timeOutMs);
                } else {
                    data = FileStore.requestData(directory, query, timeOutMs);
                }
                // A null or empty reply counts as failure. Otherwise the text goes through
                // ByteUtils.decodeString before JSON parsing, and a parse error reaches the catch
                // and ends in onFailure.
                if (data != null && data.length > 0) {
                    String response = ByteUtils.decodeString(new String(data));
                    callback.onSuccess(new JSONObject(response));
                } else {
                    callback.onFailure();
                }
            } catch (Exception e) {
                // Any exception is logged before the callback hears of the failure.
                Monitor.logException(e);
                callback.onFailure();
            }
        });
        t.start();
    }
}
