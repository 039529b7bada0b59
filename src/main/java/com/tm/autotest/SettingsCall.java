package com.tm.autotest;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tm.message.MessageBuilder;
import com.tm.monitoring.Monitor;
import com.tm.util.SettingsBase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Call settings
 */
public class SettingsCall extends SettingsBase {

    /**
     * Persisted by ordinal in settings and JSON, so reordering these constants changes the meaning
     * of stored values.
     */
    public enum CallType {
        MO_CALL, MT_CALL
    }

    /**
     * Default stored call type is the ordinal of MO_CALL, which is 0.
     */
    public static final int MT_DEFAULT_TYPE = CallType.MO_CALL.ordinal();

    /**
     * A one-element array holding an empty string, not an empty array; joined with "|" it still
     * yields "".
     */
    public static final String[] EMPTY_NUMBERS = new String[]{""};

    /**
     * Set type of the call, see {@link CallType}
     *
     * @param type call type
     */
    public void setCallType(CallType type) {
        put("core.call.gen", type.ordinal());
    }

    /**
     * Set mo duration
     *
     * @param duration duration of the mo call
     */
    public void setMoDuration(long duration) {
        put("core.call.mo.dur", duration);
    }

    /**
     * Get type of the call, see {@link CallType}
     *
     * @return call type
     */
    public CallType getCallType() {
        // The stored value must be a valid ordinal (0 or 1); any other value throws
        // ArrayIndexOutOfBoundsException.
        return CallType.values()[get("core.call.gen", MT_DEFAULT_TYPE)];
    }

    @Override
    @NonNull
    public JSONObject toJSON() {
        // Uses the same keys that loadFromJSON reads, so the output can be loaded back.
        JSONObject data = new JSONObject();
        try {

            data.put("core.call.gen", getCallType().ordinal());

            data.put("core.call.mo.dur", getMoDuration());
            data.put("core.call.mo.num", getMoNumber());

            data.put("core.call.mt.dur", getMtDuration());
            data.put("core.call.mt.num", new JSONArray(Arrays.asList(getMtNumbers())));

            // Written as 1/0 because loadFromJSON treats only the integer 1 as muted.
            data.put("core.call.mute", isMute() ? 1 : 0);

            data.put("core.call.battlimit", getBatteryLimit());

        } catch (Exception e) {
            // On failure the partly filled object is still returned.
            Monitor.logException(e);
        }

        return data;
    }

    /**
     * MO duration
     *
     * @return duration if defined, otherwise <code>0</code> as the default value.
     */
    public long getMoDuration() {
        return get("core.call.mo.dur", 0L);
    }

    /**
     * Returns the phone number defined for MO call
     *
     * @return phone number
     */
    public String getMoNumber() {
        return get("core.call.mo.num", "");
    }

    /**
     * MT duration
     *
     * @return duration
     */
    public long getMtDuration() {
        return get("core.call.mt.dur", 0L);
    }

    /**
     * Phone numbers provided for MT calling
     *
     * @return array of phone numbers
     */
    public String[] getMtNumbers() {
        return get("core.call.mt.num", EMPTY_NUMBERS);
    }

    /**
     * Returned value <code>boolean</code>
     *
     * @return mute value if defined, otherwise <code>false</code> as the default value.
     */
    public boolean isMute() {
        return get("core.call.mute", false);
    }

    /**
     * Set MT duration
     *
     * @param duration duration
     */
    public void setMtDuration(long duration) {
        put("core.call.mt.dur", duration);
    }

    public int getBatteryLimit() {
        // -1 when no battery limit has been set.
        return get("core.call.battlimit", -1);
    }

    /**
     * Set the number for MO call
     *
     * @param number number
     */
    public void setMoNumber(String number) {
        put("core.call.mo.num", number);
    }

    /**
     * Set numbers
     *
     * @param numbers numbers
     */
    public void setMtNumbers(String[] numbers) {
        put("core.call.mt.num", numbers);
    }

    /**
     * Setter for mute
     *
     * @param mute mute value
     */
    public void setMute(boolean mute) {
        put("core.call.mute", mute);
    }

    public void setBatteryLimit(int bat) {
        put("core.call.battlimit", bat);
    }

    @Override
    public void loadFromJSON(JSONObject data) {
        try {
            // A null or empty object leaves all settings unchanged; only keys present are applied,
            // and the rest keep their current values.
            if (data != null && data.length() > 0) {
                if (data.has("core.call.gen")) {
                    // An out-of-range index throws here, and the outer catch then skips all keys
                    // after this one.
                    setCallType(CallType.values()[data.optInt("core.call.gen", MT_DEFAULT_TYPE)]);
                }
                if (data.has("core.call.mo.dur")) {
                    setMoDuration(data.optLong("core.call.mo.dur", 0L));
                }
                if (data.has("core.call.mo.num")) {
                    setMoNumber(data.optString("core.call.mo.num", ""));
                }
                if (data.has("core.call.mt.dur")) {
                    setMtDuration(data.optLong("core.call.mt.dur", 0L));
                }
                if (data.has("core.call.mt.num")) {
                    try {
                        // If the value is not a JSON array, reading fails and the numbers fall back
                        // to EMPTY_NUMBERS instead of aborting the whole load.
                        JSONArray mtNumbers = data.getJSONArray("core.call.mt.num");
                        String[] numbers = new String[mtNumbers.length()];
                        for (int i = 0; i < numbers.length; i++) {
                            numbers[i] = mtNumbers.getString(i);
                        }
                        setMtNumbers(numbers);
                    } catch (Exception e) {
                        setMtNumbers(EMPTY_NUMBERS);
                    }
                }
                if (data.has("core.call.mute")) {
                    // Only the integer 1 maps to true; any other value or type mutes nothing.
                    setMute(data.optInt("core.call.mute") == 1);
                }
                if (data.has("core.call.battlimit")) {
                    setBatteryLimit(data.optInt("core.call.battlimit", -1));
                }
            }
        } catch (Exception e) {
            // Keys applied before the exception stay set.
            Monitor.logException(e);
        }
    }

    /**
     * Write the call configuration to the message
     *
     * @param message the message to attach settings to
     */
    @Override
    public void writeTo(MessageBuilder message) {
        MessageBuilder callBuilder = new MessageBuilder();
        callBuilder
                .put("ct", getCallType().ordinal())
                .put("mute", isMute())
                .put("bl", getBatteryLimit());
        //duration and number depend on the type of the call
        long dur;
        String number;
        // MO sends its single number; MT joins its numbers with "|", e.g. {"111","222"} becomes
        // "111|222".
        if (getCallType() == CallType.MO_CALL) {
            dur = getMoDuration();
            number = getMoNumber();
        } else {
            dur = getMtDuration();
            number = TextUtils.join("|", getMtNumbers());
        }
        callBuilder.put("dur", dur).put("msisdn", number);

        message.put("callCfg", callBuilder);
    }
}
