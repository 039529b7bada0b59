/*
 * Holds one GSM reading: ASU, dBm and, on API 26 and later, timing advance. Values come from a
 * per-cell CellSignalStrengthGsm or from an aggregate SignalStrength, where dBm is derived from
 * ASU by computeDbm. The message carries ASU under the GSM code; 99 in dbm marks the reading
 * unavailable.
 */
package com.tm.signal.rosignal;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.SignalStrength;

import com.tm.android.NetworkType;
import com.tm.apis.DeviceApi;
import com.tm.message.MessageBuilder;
import com.lanberio.runtime.RuntimeContext;
import com.tm.signal.SignalRange;

/**
 * Signal Strength Information for GSM Networks.
 */
public class GsmSignalInfo extends SignalInfo {

    /**
     * 99 marks "no reading" for dbm and asuLevel; isUnavailable checks dbm against it.
     */
    public int dbm = 99;
    public int asuLevel = 99;
    /**
     * Stays -1 unless read, and buildMessage then leaves out the "ta" key.
     */
    public int timingAdvance = -1;

    public GsmSignalInfo(NetworkType networkType, String description) {
        super(networkType, description);
    }

    public GsmSignalInfo(CellSignalStrengthGsm strength) {
        this(DeviceApi.getNetworkType(), strength != null ? strength.toString() : "");
        if (strength != null) {
            this.asuLevel = strength.getAsuLevel();
            this.dbm = strength.getDbm();
            readTimingAdvance(strength);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void readTimingAdvance(CellSignalStrengthGsm strength) {
        // getTimingAdvance exists from API 26 (O); older devices keep -1.
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.O) {
            this.timingAdvance = strength.getTimingAdvance();
        }
    }

    public GsmSignalInfo(SignalStrength signalStrength, NetworkType networkType) {
        this(networkType, signalStrength != null ? signalStrength.toString() : "");
        if (signalStrength != null) {
            asuLevel = signalStrength.getGsmSignalStrength();
            dbm = computeDbm(signalStrength);
        }
    }

    /**
     * Compute signal in dBm
     * The formula for RSSI in dBm is -113 + 2*asu
     *
     * @param signalStrength source data
     * @return dbm
     */
    private int computeDbm(SignalStrength signalStrength) {
        // Trace: ASU 20 gives 2*20-113 = -73, which is inside the open range (-113, -1) and is
        // returned. ASU 0 gives -113, and ASU 99 or -1 gives 99; both fall through to
        // SignalRange.clamp with -40 and -113 applied to the strength's text.
        int val = signalStrength.getGsmSignalStrength();
        if (val == -1 || val == 99) {
            val = 99;
        } else {
            val = 2 * signalStrength.getGsmSignalStrength() - 113;
        }
        if (val < -1 && val > -113) {
            return val;
        } else {
            return SignalRange.clamp(signalStrength.toString(), -40, -113);
        }
    }

    @Override
    public MessageBuilder buildMessage() {
        final MessageBuilder mb = super.buildMessage();
        // Sends ASU, not dBm, under the GSM code.
        mb.put(SignalType.GSM.getCode(), asuLevel);
        if (timingAdvance > -1) {
            mb.put("ta", timingAdvance);
        }
        return mb;
    }

    @Override
    public int getSignalLevel() {
        return dbm;
    }

    @Override
    public boolean isUnavailable() {
        return dbm == 99;
    }
}
