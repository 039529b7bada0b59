/*
 * Holds one timestamped view of a cell: its identity, location, signal strength, how it was built
 * and, from Android P on, its connection status. One constructor derives all parts from a platform
 * CellInfo. The other takes an existing signal and location and uses a default identity. Both copy
 * the location's device onto the signal object so the two agree. Equality treats snapshots of the
 * same location taken within a second of each other as the same cell. The companion offers NR and
 * TD-SCDMA type checks that return false on releases before Q.
 */
package com.tm.cell

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import com.tm.cell.rocellidentity.RoCellIdentity
import com.lanberio.runtime.RuntimeContext
import com.tm.signal.rosignal.SignalInfo
import com.tm.util.time.TimeFormat
import kotlin.math.abs

class CellSnapshot {

    private val timestampMs: Long
    private val cellIdentity: RoCellIdentity
    /**
     * Return cell location.
     *
     * @return cell location
     */
    val cellLocation: RoCellLocation
    /**
     * Returns the signal strength metrics.
     *
     * @return the signal strength metrics
     */
    val signalStrength: SignalInfo
    private val initType: InitType
    /**
     * Stays -1 unless the snapshot was built from a CellInfo on Android P or later.
     */
    private var connectionStatus = -1

    internal constructor(ts: Long, cellInfo: CellInfo, initType: InitType) {
        this.timestampMs = ts
        // Identity, location and signal are all read from the same CellInfo, so they describe one
        // cell at one moment.
        this.cellIdentity = RoCellIdentity.buildFromCellInfo(cellInfo)
        this.cellLocation = RoCellLocation.buildFromCellInfo(cellInfo)
        this.signalStrength = SignalInfo.fromCellInfo(cellInfo)
        this.initType = initType
        // Writes into the SignalInfo just built, so its device matches the location's device.
        this.signalStrength.device = cellLocation.device
        readConnectionStatus(cellInfo)
    }

    internal constructor(
        ts: Long,
        roSignalStrength: SignalInfo,
        roCellLocation: RoCellLocation,
        initType: InitType
    ) {
        this.timestampMs = ts
        // No CellInfo is available here, so the identity is the default one and connectionStatus
        // keeps -1.
        this.cellIdentity = RoCellIdentity.defaultIdentity()
        this.cellLocation = roCellLocation
        this.signalStrength = roSignalStrength
        this.initType = initType
        // The passed SignalInfo object itself is changed, so any caller holding it sees the new
        // device value.
        this.signalStrength.device = roCellLocation.device
    }

    fun hasInitType(initType: InitType): Boolean {
        return this.initType == initType
    }

    @TargetApi(Build.VERSION_CODES.P)
    @SuppressLint("WrongConstant")
    private fun readConnectionStatus(cellInfo: CellInfo) {
        // getCellConnectionStatus exists only from API 28, hence the runtime check alongside the
        // TargetApi annotation.
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.P)
            connectionStatus = cellInfo.cellConnectionStatus
    }

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CellSnapshot
        // Only timestamp closeness and location count; identity, signal, init type and connection
        // status are ignored. Example: 10000 ms and 10900 ms with equal locations are equal, while
        // 10000 ms and 11001 ms are not.
        return abs(timestampMs - other.timestampMs) <= 1000 && cellLocation.equals(other.cellLocation)
    }

    @Override
    override fun hashCode(): Int {
        // The timestamp is left out because equals accepts timestamps within 1000 ms of each other.
        return cellLocation.hashCode()
    }

    override fun toString(): String {

        // Fields appear in a fixed order: formatted time, location, signal, then the raw
        // connection status number.
        val sb : StringBuilder = StringBuilder(1024).apply {
            append("Time stamp: ")
            append(TimeFormat.format(timestampMs))
            append(" ROCellLocation: ")
            append(cellLocation.toString())
            append(" ROSignalStrength: ")
            append(signalStrength.toString())
            append(" ConnectionStatus: ")
            append(connectionStatus)
        }

        return sb.toString()
    }

    /**
     * Service types that mobile device might support.
     */
    enum class ServiceType(val serviceType: Int) {

        /**
         * Support only voice service.
         */
        VOICE(0),

        /**
         * Support only data service.
         */
        DATA(1),

        /**
         * Unknown service type.
         */
        UNKNOWN(3),

        /**
         * Service is unavailable or switched off.
         */
        NOT_IN_SERVICE(4);

    }

    /**
     * Describes how a CellSnapshot instance was created.
     */
    enum class InitType(private val initType: Int) {

        /**
         * Initialized from CellInfo.
         */
        CELL_INFO(0),

        /**
         * Initialized from separate cell location and signal strength.
         */
        CELL_LOCATION(1),

        /**
         * Initialized from signal strength only.
         */
        SIGNAL_STRENGTH(2);

    }

    /**
     * Both checks test for Android Q before the instanceof test, because CellInfoNr and
     * CellInfoTdscdma were added in that release.
     */
    class CellInfoTypes() {

        fun isNr(cellInfo: CellInfo): Boolean {
            return RuntimeContext.isAtLeast(Build.VERSION_CODES.Q) &&
                    cellInfo is CellInfoNr
        }

        fun isTdscdma(cellInfo: CellInfo): Boolean {
            return RuntimeContext.isAtLeast(Build.VERSION_CODES.Q) &&
                    cellInfo is CellInfoTdscdma
        }
    }

    companion object {

        /**
         * One shared, stateless helper instance backs both static checks.
         */
        private val infoTypes = CellInfoTypes()

        @JvmStatic
        fun isNrCell(cellInfo: CellInfo): Boolean {
            return infoTypes.isNr(cellInfo)
        }

        @JvmStatic
        fun isTdscdmaCell(cellInfo: CellInfo): Boolean {
            return infoTypes.isTdscdma(cellInfo)
        }

    }

}
