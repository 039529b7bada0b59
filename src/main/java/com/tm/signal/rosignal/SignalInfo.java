/*
 * Abstract base for one signal reading. At construction it captures the network type, the raw text
 * description, the creation time, the device/operator info and the active service types.
 * Subclasses supply getSignalLevel and isUnavailable, and extend buildMessage with their own
 * fields. toMessage nests that under "rosig". The static creators hand off to SignalInfoFactory.
 */
package com.tm.signal.rosignal;

import android.telephony.CellInfo;
import android.telephony.SignalStrength;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.tm.android.NetworkType;
import com.tm.apis.DeviceApi;
import com.tm.apis.TimeSource;
import com.tm.cell.CellSnapshot;
import com.tm.device.OperatorInfo;
import com.tm.device.subscription.SubscriptionUtil;
import com.tm.message.MessageBuilder;

import java.util.HashSet;

/**
 * Base class to collect Signal Strength Information across different network types.
 */
public abstract class SignalInfo {

    /**
     * GSM and WCDMA share "sg", so the key alone does not tell them apart; the base message's
     * "nwt" carries the radio code.
     */
    public enum SignalType {
        UNKNOWN("na"),
        GSM("sg"),
        WCDMA("sg"),
        LTE("LTEsig2"),
        CDMA("s1"),
        NR("NRsig"),
        TDSCDMA("TDSCDMAsig");

        public String code;

        SignalType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public final NetworkType network;
    public final String description;
    public final long timestamp;
    public OperatorInfo device;
    /**
     * Stays -1 unless set; SignalInfoFactory.applyTimestamp sets it from the OS on API 30 and
     * later.
     */
    public long osTimestamp = -1;
    public HashSet<CellSnapshot.ServiceType> cellTypes = new HashSet<>();

    public SignalInfo(NetworkType network, String description) {
        this.network = network;
        this.description = description;
        // This UNKNOWN-only set is replaced below by SubscriptionUtil's result for the device, so
        // the final content comes from that call.
        cellTypes.add(CellSnapshot.ServiceType.UNKNOWN);
        // Creation time from TimeSource, separate from the OS-provided osTimestamp.
        this.timestamp = TimeSource.now();
        this.device = DeviceApi.getDeviceInfo();
        cellTypes = SubscriptionUtil.getServiceTypes(device);
    }

    public static SignalInfo fromCellInfo(CellInfo cellInfo) {
        return SignalInfoFactory.createFromCellInfo(cellInfo);
    }

    public static SignalInfo createUnknown() {
        return SignalInfoFactory.createUnknown();
    }

    public static SignalInfo fromSignalStrength(@Nullable SignalStrength strength) {
        return SignalInfoFactory.createFromStrength(strength);
    }

    public MessageBuilder toMessage() {
        MessageBuilder me = new MessageBuilder();
        me.put("rosig", buildMessage());
        return me;
    }

    public OperatorInfo getDevice() {
        return device;
    }

    public void setDevice(OperatorInfo info) {
        this.device = info;
    }

    public NetworkType getNetwork() {
        return network;
    }

    public void setOsTimestamp(long value) {
        this.osTimestamp = value;
    }

    /**
     * Returns the set containing the currently active Cell types {@link com.tm.cell.CellSnapshot.ServiceType}.
     *
     * @return the active cell types
     */
    public HashSet<CellSnapshot.ServiceType> getCellTypes() {
        // Returns the instance's own set, so changes made by a caller affect hasCellType.
        return cellTypes;
    }

    /**
     * Tells whether a cell type is active at the moment
     *
     * @param type{ServiceType}
     * @return {@code  true} if the type is active at the moment
     */
    public boolean hasCellType(CellSnapshot.ServiceType type) {
        return cellTypes.contains(type);
    }

    //to be overwritten
    public abstract int getSignalLevel();

    public abstract boolean isUnavailable();

    @CallSuper
    public MessageBuilder buildMessage() {
        final MessageBuilder me = new MessageBuilder();
        me.putTimestamp("ts", timestamp);
        me.put("tsOs", osTimestamp);
        me.put("nwt", network.getRadioCode());
        me.put("ntraw", network.getRawType());
        me.put("tostring", description);
        return me;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return description;
    }
}
