/*
 * Turns raw Android telephony data into SignalInfo subclasses. There are three entry routes: an
 * aggregate SignalStrength, a single CellInfo, or nothing at all. For SignalStrength on API 29 and
 * later, it first takes the per-technology CellSignalStrength list that matches the current
 * network class. If that gives null, it falls back to the subclass constructors that use the older
 * SignalStrength getters. Any unmatched or missing input ends in an anonymous SignalInfo with
 * level 99 that reports unavailable, so createFromStrength and createFromCellInfo never return
 * null.
 */
package com.tm.signal.rosignal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;

import androidx.annotation.Nullable;

import com.tm.android.NetworkType;
import com.tm.android.network.NetworkClass;
import com.tm.android.radio.RadioTechnology;
import com.tm.apis.DeviceApi;
import com.tm.cell.CellSnapshot;
import com.tm.monitoring.Monitor;
import com.lanberio.runtime.RuntimeContext;

import java.util.List;

/**
 * Class to create the logical SignalInfo object based on different sources.
 */
public class SignalInfoFactory {

    public static SignalInfo createFromStrength(@Nullable SignalStrength strength) {
        // Read once, so the API 29 route and the fallback route work from the same network type.
        NetworkType currentNetwork = DeviceApi.getNetworkType();
        SignalInfo res;
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.Q) {
            res = createApi29(currentNetwork, strength);
            // createApi29 gives null when strength is null, when the class is not 2G to 5G, when
            // the list is empty, or when an exception occurs.
            if(res == null) {
                res = createFromStrength(currentNetwork, strength);
            }
        } else {
            //use old technique
            res = createFromStrength(currentNetwork, strength);
        }
        return res;
    }

    /**
     * Maps class to strength type: 2G goes to CDMA or GSM. 3G goes to CDMA, TD-SCDMA (by radio
     * code) or WCDMA. 4G goes to LTE and 5G to NR. Any other class returns null.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    @Nullable
    public static SignalInfo createApi29(NetworkType currentNetwork, @Nullable SignalStrength strength) {
        NetworkClass networkClass;
        if ((RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.Q) && (strength != null)) {
            networkClass = currentNetwork.getNetworkClass();
            switch (networkClass) {
                case CLASS_2G:
                    if (currentNetwork.isCdma()) {
                        return createFromStrengthClass(strength, CellSignalStrengthCdma.class);
                    }
                    else {
                        return createFromStrengthClass(strength, CellSignalStrengthGsm.class);
                    }
                case CLASS_3G:
                    if (currentNetwork.isCdma()) {
                        return createFromStrengthClass(strength, CellSignalStrengthCdma.class);
                    }
                    else if(currentNetwork.getRadioCode() == RadioTechnology.TD_SCDMA.getCode()) {
                        return createFromStrengthClass(strength, CellSignalStrengthTdscdma.class);
                    }
                    else {
                        return createFromStrengthClass(strength, CellSignalStrengthWcdma.class);
                    }
                case CLASS_4G:
                    return createFromStrengthClass(strength, CellSignalStrengthLte.class);
                case CLASS_5G:
                    return createFromStrengthClass(strength, CellSignalStrengthNr.class);
                default:
                    return null;
            }
        }
        else {
            return null;
        }
    }

    /**
     * Unknown reading whose description is the strength's text.
     */
    public static SignalInfo createDefault(NetworkType currentNetwork, SignalStrength strength) {
        return createUnknown(currentNetwork, null, strength);
    }

    /**
     * Same class mapping as createApi29, but through constructors that read the aggregate
     * SignalStrength getters. A null strength yields an unknown reading with an empty description.
     */
    public static SignalInfo createFromStrength(NetworkType currentNetwork, @Nullable SignalStrength strength) {
        NetworkClass networkClass;
        SignalInfo res;
        if (strength != null) {
            networkClass = currentNetwork.getNetworkClass();
            switch (networkClass) {
                case CLASS_2G:
                    if (currentNetwork.isCdma()) {
                        res = new CdmaSignalInfo(strength, currentNetwork);
                    } else
                        res = new GsmSignalInfo(strength, currentNetwork);
                    break;
                case CLASS_3G:
                    if (currentNetwork.isCdma()) {
                        res = new CdmaSignalInfo(strength, currentNetwork);
                    }
                    else if(currentNetwork.getRadioCode() == RadioTechnology.TD_SCDMA.getCode()) {
                        res = new TdscdmaSignalInfo(strength, currentNetwork);
                    }
                    else {
                        res = new WcdmaSignalInfo(strength, currentNetwork);
                    }
                    break;
                case CLASS_4G:
                    res = new LteSignal(strength, currentNetwork);
                    break;
                case CLASS_5G:
                    res = new NrSignal(strength, currentNetwork);
                    break;
                default:
                    res = createDefault(currentNetwork, strength);
            }
        } else {
            res = createUnknown(currentNetwork);
        }
        return res;
    }

    /**
     * GSM, WCDMA, LTE and CDMA are matched by instanceof. NR and TD-SCDMA go through CellSnapshot
     * checks first, and the helpers then cast.
     */
    public static SignalInfo createFromCellInfo(CellInfo ci) {
        SignalInfo res = null;
        if (ci!=null) {
            if (ci instanceof CellInfoGsm) {
                CellSignalStrengthGsm strength = ((CellInfoGsm) ci).getCellSignalStrength();
                res = new GsmSignalInfo(strength);
            } else if (ci instanceof CellInfoWcdma) {
                CellSignalStrengthWcdma strength = ((CellInfoWcdma) ci).getCellSignalStrength();
                res = new WcdmaSignalInfo(strength);
            } else if (ci instanceof CellInfoLte) {
                CellSignalStrengthLte strength = ((CellInfoLte) ci).getCellSignalStrength();
                res = new LteSignal(strength);
            } else if (ci instanceof CellInfoCdma) {
                CellSignalStrengthCdma strength = ((CellInfoCdma) ci).getCellSignalStrength();
                res = new CdmaSignalInfo(strength);
            }
            else if(CellSnapshot.isNrCell(ci)) {
                res = createNrFromCellInfo(ci);
                // Null when the NR strength is not a CellSignalStrengthNr; the cell then becomes
                // an unknown reading with the cell's text.
                if (res == null) {
                    res = createUnknown(DeviceApi.getNetworkType(), ci);
                }
            } else if (CellSnapshot.isTdscdmaCell(ci)) {
                res = createTdscdmaFromCellInfo(ci);
                if (res == null) {
                    res = createUnknown(DeviceApi.getNetworkType(), ci);
                }
            } else {
                res = createUnknown(DeviceApi.getNetworkType(), ci);
            }
        }
        else {
            // A null CellInfo yields an unknown reading with an empty description.
            res = createUnknown(DeviceApi.getNetworkType());
        }
        return res;
    }

    /** Creates Signal Strength object with unknown signal. */
    public static SignalInfo createUnknown() {
        return createUnknown(DeviceApi.getNetworkType());
    }

    public static SignalInfo createUnknown(NetworkType networkType) {
        return createUnknown(networkType, null, null);
    }

    public static SignalInfo createUnknown(NetworkType networkType, CellInfo info) {
        return createUnknown(networkType, info, null);
    }

    public static SignalInfo createUnknown(NetworkType networkType,  CellInfo info, SignalStrength strength) {
        String description;
        // Description priority: CellInfo text, then strength text, then "". With both given, the
        // cell info text is used.
        if (info != null) {
            description = info.toString();
        } else if (strength != null) {
            description = strength.toString();
        } else
            description = "";

        // Level 99 matches the "no reading" value that the GSM, WCDMA and TD-SCDMA types use.
        return new SignalInfo(networkType, description) {
            @Override
            public int getSignalLevel() {
                return 99;
            }

            @Override
            public boolean isUnavailable() {
                return true;
            }
        };
    }

    @Nullable
    @TargetApi(Build.VERSION_CODES.Q)
    public static SignalInfo createFromStrengthClass(SignalStrength strength, Class signalStrengthClass) {
        SignalInfo res = null;
        try {
            List<CellSignalStrength> signalStrengthList = strength.getCellSignalStrengths(signalStrengthClass);
            if (signalStrengthList!=null && !signalStrengthList.isEmpty()) {
                // Only the first entry is used; with two LTE entries, index 0 wins.
                CellSignalStrength cellSignal =  signalStrengthList.get(0);
                if (cellSignal instanceof CellSignalStrengthCdma) {
                    res = new CdmaSignalInfo((CellSignalStrengthCdma) cellSignal);
                }
                else if (cellSignal instanceof CellSignalStrengthGsm) {
                    res = new GsmSignalInfo((CellSignalStrengthGsm) cellSignal);
                }
                else if (cellSignal instanceof CellSignalStrengthWcdma) {
                    res = new WcdmaSignalInfo((CellSignalStrengthWcdma) cellSignal);
                }
                else if (cellSignal instanceof CellSignalStrengthTdscdma) {
                    res = new TdscdmaSignalInfo((CellSignalStrengthTdscdma) cellSignal);
                }
                else if (cellSignal instanceof CellSignalStrengthLte) {
                    res = new LteSignal((CellSignalStrengthLte) cellSignal);
                }
                else if (cellSignal instanceof CellSignalStrengthNr) {
                    res = new NrSignal((CellSignalStrengthNr) cellSignal);
                }
            }

            // applyTimestamp ignores a null res, so an empty list still reaches the return as
            // null.
            applyTimestamp(res, strength);

        } catch (Exception e) {
            Monitor.logException(e);
            res = null;
        }
        return res;
    }

    @SuppressLint("NewApi")
    public static void applyTimestamp(@Nullable SignalInfo info, @Nullable SignalStrength strength) {
        // getTimestampMillis needs API 30 (R); on older devices osTimestamp stays -1.
        if (RuntimeContext.getSdkVersion() >= Build.VERSION_CODES.R) {
            if (info!=null && strength != null) {
                info.setOsTimestamp(strength.getTimestampMillis());
            }
        }
    }

    @Nullable
    @TargetApi(Build.VERSION_CODES.Q)
    public static NrSignal createNrFromCellInfo(CellInfo item) {
        // Relies on the caller having checked isNrCell before this cast.
        CellInfoNr nrInfo = (CellInfoNr) item;
        if (nrInfo.getCellSignalStrength() instanceof CellSignalStrengthNr) {
            return new NrSignal((CellSignalStrengthNr) nrInfo.getCellSignalStrength());
        }
        return null;
    }

    @Nullable
    @TargetApi(Build.VERSION_CODES.Q)
    public static TdscdmaSignalInfo createTdscdmaFromCellInfo(CellInfo item) {
        CellInfoTdscdma tdscdmaInfo = (CellInfoTdscdma) item;
        // Null strength returns null, so the caller falls back to an unknown reading.
        if (tdscdmaInfo.getCellSignalStrength() != null) {
            return new TdscdmaSignalInfo(tdscdmaInfo.getCellSignalStrength());
        }
        return null;
    }
}
