/*
 * Holds one WCDMA reading as ASU and dBm. Values come straight from a per-cell
 * CellSignalStrengthWcdma, or from an aggregate SignalStrength where dBm is derived from the GSM
 * ASU by computeDbm. Only ASU is sent, under the "sg" code it shares with GSM, and 99 in dbm marks
 * the reading unavailable.
 */
package com.tm.signal.rosignal;

import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import com.tm.android.NetworkType;
import com.tm.apis.DeviceApi;
import com.tm.message.MessageBuilder;
import com.tm.signal.SignalRange;

/**
 * Signal Strength Information for WCDMA Networks.
 */
public class WcdmaSignalInfo extends SignalInfo {

    /**
     * 99 marks "no reading"; isUnavailable checks dbm against it.
     */
    public int dbm = 99;
    public int asuLevel = 99;

    public WcdmaSignalInfo(NetworkType networkType, String description) {
        super(networkType, description);
    }

    public WcdmaSignalInfo(CellSignalStrengthWcdma strength) {
        this(DeviceApi.getNetworkType(), strength != null ? strength.toString() : "");
        if (strength != null) {
            this.asuLevel = strength.getAsuLevel();
            this.dbm = strength.getDbm();
        }
    }

    public WcdmaSignalInfo(SignalStrength signalStrength, NetworkType networkType) {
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
        // Trace: ASU 10 gives 2*10-113 = -93 and ASU 31 gives -51, both returned. ASU 0 (-113), -1
        // or 99 fall to SignalRange.clamp with -40 and -113 on the strength's text.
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
        // dbm is not included; only ASU goes out under the shared "sg" key.
        mb.put(SignalType.WCDMA.getCode(), asuLevel);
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
