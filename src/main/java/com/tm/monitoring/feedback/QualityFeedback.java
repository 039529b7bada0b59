/*
 * Keeps quality statistics from a server reply's "qos" array as four two-element double arrays.
 * parse fills them from a reply, and save writes the raw array Base64-encoded to a private file.
 * load reads that file back through the same parser, so a saved reply can be restored later.
 * Errors in any of the three are logged, not thrown, and leave earlier values in place.
 */
package com.tm.monitoring.feedback;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.tm.monitoring.Monitor;
import com.tm.util.ErrorLog;
import com.tm.util.FileUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualityFeedback {

    /**
     * Each array stays null until an entry of its type is parsed. Index 0 holds the entry's "w"
     * value and index 1 its "m" value, which is inverted for "cov".
     */
    @VisibleForTesting public double[] covarianceStats = null;
    @VisibleForTesting public double[] dataStats       = null;
    @VisibleForTesting public double[] voiceStats      = null;
    @VisibleForTesting public double[] signalStats     = null;

    public void load(Context context) {
        try {
            byte[] b64Content = FileUtil.readBytes(context, "ro_fbk_qos.dat");
            // Without a saved file, all statistics keep their current values.
            if (b64Content == null) {
                return;
            }
            // Decoding mirrors save: NO_WRAP Base64 around the JSON text of the array.
            byte[] content = Base64.decode(b64Content, Base64.NO_WRAP);
            String jsonContent = new String(content);
            JSONArray jsonArray = new JSONArray(jsonContent);
            parseArray(jsonArray);
        } catch (Exception e) {
            Monitor.logException(e);
        }
    }

    public void save(@NonNull final JSONObject result, Context context) {

        try {

            // Only the "qos" array is stored. A reply without it throws before the write, so any
            // earlier file stays as it was.
            JSONArray jsonArray = result.getJSONArray("qos");
            byte[] content = jsonArray.toString().getBytes();
            content = Base64.encodeToString(content, Base64.NO_WRAP).getBytes();
            FileUtil.writeBytes(context, content, "ro_fbk_qos.dat", Context.MODE_PRIVATE);
        } catch (Exception e) {
            Monitor.logException(e);
        }
    }

    public boolean parse(@NonNull final JSONObject result) {
        boolean result1 = false;
        try {

            // Returns true only when "qos" exists and parses as a non-empty array. A missing key
            // gives false without logging.
            if (result.has("qos")) {
                JSONArray jsonArray = result.getJSONArray("qos");
                result1 = parseArray(jsonArray);
            }
        } catch (Exception e) {
            Monitor.logException(e);
        }
        return result1;
    }

    private boolean parseArray(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null || jsonArray.length() == 0) {
            return false;
        }
        ErrorLog.log("TMFeedbackQuality", "Parsing JSON::" + jsonArray.toString());

        // Later entries of the same type overwrite earlier ones and unknown types are skipped.
        // Types absent from this array keep values from earlier parses.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String type = jsonObject.optString("t", "");
            // A missing "m" or "w" reads as 0.
            Double min = jsonObject.optDouble("m", 0);
            Double max = jsonObject.optDouble("w", 0);

            if (type.equals("cov")) {
                covarianceStats = new double[2];
                covarianceStats[0] = max;
                covarianceStats[1] = min;
                // Example: {"t":"cov","m":0.2,"w":0.9} gives covarianceStats [0.9, 0.8].
                covarianceStats[1] = 1.0 - covarianceStats[1];
            }

            if (type.equals("sig")) {

                signalStats = new double[2];
                signalStats[0] = max;
                signalStats[1] = min;
            }

            if (type.equals("data")) {
                dataStats = new double[2];
                dataStats[0] = max;
                dataStats[1] = min;
            }

            if (type.equals("voice")) {
                voiceStats = new double[2];
                voiceStats[0] = max;
                voiceStats[1] = min;
            }
        }
        // Also true when no entry matched a known type.
        return true;
    }
}
