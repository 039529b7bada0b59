/*
 * Holds CDMA and EV-DO readings (dBm, Ec/Io, SNR) taken from a per-cell CellSignalStrengthCdma or
 * from an aggregate SignalStrength. A null source leaves every field at -1. getSignalLevel chooses
 * the CDMA or EV-DO dBm by radio technology, and buildMessage adds all five values to the base
 * message.
 */
package com.tm.signal.rosignal;

import android.telephony.CellSignalStrengthCdma;
import android.telephony.SignalStrength;

import com.tm.android.NetworkType;
import com.tm.apis.DeviceApi;
import com.tm.message.MessageBuilder;

import java.util.Collections;

/**
 * Signal Strength Information for CDMA Networks.
 */
public class CdmaSignalInfo extends SignalInfo {

    /**
     * -1 remains when the constructor got a null source.
     */
    public int cdmaDbm = -1;
    public int cdmaEcio = -1;

    public int evdoDbm = -1;
    public int evdoEcio = -1;
    public int evdoSnr = -1;

    public CdmaSignalInfo(NetworkType networkType, String description) {
        super(networkType, description);
    }

    public CdmaSignalInfo(CellSignalStrengthCdma strength) {
        // The per-cell strength carries no network type, so the device's current type is read
        // here.
        this(DeviceApi.getNetworkType(), strength != null ? strength.toString() : "");
        if (strength != null) {
            this.evdoDbm = strength.getEvdoDbm();
            this.evdoEcio = strength.getEvdoEcio();
            this.evdoSnr = strength.getEvdoSnr();
            this.cdmaDbm = strength.getCdmaDbm();
            this.cdmaEcio = strength.getCdmaEcio();
        }
    }

    public CdmaSignalInfo(SignalStrength signalStrength, NetworkType networkType) {
        this(networkType, signalStrength != null ? signalStrength.toString() : "");
        if (signalStrength != null) {
            this.cdmaDbm = signalStrength.getCdmaDbm();
            this.cdmaEcio = signalStrength.getCdmaEcio();
            this.evdoDbm = signalStrength.getEvdoDbm();
            this.evdoEcio = signalStrength.getEvdoEcio();
            this.evdoSnr = signalStrength.getEvdoSnr();
        }
    }

    @Override
    public MessageBuilder buildMessage() {
        final MessageBuilder mb = super.buildMessage();
        // Both dBm values go out as one two-element array under the CDMA code, CDMA first, then
        // EV-DO.
        mb.putList(SignalType.CDMA.getCode(), Collections.singletonList(new int[]{cdmaDbm, evdoDbm})); //put as array
        mb.put("cdmaecio", cdmaEcio);
        mb.put("evdocio", evdoEcio);
        mb.put("evdosnr", evdoSnr);
        return mb;
    }

    @Override
    public int getSignalLevel() {
        // Any other radio technology falls through to 99, which isUnavailable treats as having no
        // reading.
        switch (getNetwork().getRadioTechnology()) {
            case CDMA:
            case RTT_1X:
                return cdmaDbm;
            case EVDO_0:
            case EVDO_A:
            case EVDO_B:
                return evdoDbm;
        }
        return 99;
    }

    @Override
    public boolean isUnavailable() {
        return getSignalLevel() == 99;
    }
}
