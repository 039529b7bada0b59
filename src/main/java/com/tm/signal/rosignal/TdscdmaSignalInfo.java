/*
 * Holds one TD-SCDMA reading. The per-cell constructor fills dBm, ASU, RSCP and level. The
 * SignalStrength constructor fills only ASU, so dbm stays 99 and the reading reports unavailable.
 * buildMessage sends the description under the TD-SCDMA code together with the four numbers.
 */
package com.tm.signal.rosignal;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.SignalStrength;

import com.tm.android.NetworkType;
import com.tm.apis.DeviceApi;
import com.tm.message.MessageBuilder;

/**
 * Signal Strength Information for TDSCDMA Networks.
 */
@TargetApi(Build.VERSION_CODES.Q)
public class TdscdmaSignalInfo extends SignalInfo {

    /**
     * 99 marks "no reading"; getSignalLevel and isUnavailable both use dbm.
     */
    public int dbm = 99;
    public int asuLevel = 99;
    /**
     * rscp and level stay 0 unless the per-cell constructor reads them.
     */
    public int rscp;
    public int level;

    public TdscdmaSignalInfo(NetworkType networkType, String description) {
        super(networkType, description);
    }

    public TdscdmaSignalInfo(CellSignalStrengthTdscdma strength) {
        this(DeviceApi.getNetworkType(), strength != null ? strength.toString() : "");
        if (strength != null) {
            this.asuLevel = strength.getAsuLevel();
            this.dbm = strength.getDbm();
			this.rscp = strength.getRscp();
            this.level = strength.getLevel();
        }
    }

    public TdscdmaSignalInfo(SignalStrength signalStrength, NetworkType networkType) {
        this(networkType, signalStrength != null ? signalStrength.toString() : "");
        if (signalStrength != null) {
            // Only ASU comes from the aggregate strength; dbm stays 99, so getSignalLevel returns
            // 99 and isUnavailable is true.
            this.asuLevel = signalStrength.getGsmSignalStrength();
        }
    }

    @Override
    public MessageBuilder buildMessage() {
        final MessageBuilder mb = super.buildMessage();
        // The key holds the raw text description rather than a number.
        mb.put(SignalType.TDSCDMA.getCode(), this.toString());
        mb.put("asu", this.asuLevel);
        mb.put("dbm", this.dbm);
        mb.put("rcsp", this.rscp);
        mb.put("level", this.level);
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
