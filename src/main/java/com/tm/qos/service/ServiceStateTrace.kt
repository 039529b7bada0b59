/*
 * Collects service-state records per subscription, drops any that match a recent stored record,
 * and feeds each accepted state change to ServiceStateTickets. Data flows through onQosChanged,
 * then the subclass's createRecord and dispatchRecord, then recordIfNew, which stores the record
 * and runs processRecord. Records accumulate in a shared list guarded by this instance's lock.
 * Every four minutes, or when build is called, they are flushed to a monitor header and the
 * database. create picks the subclass by SDK level.
 */
package com.tm.qos.service

import android.os.Build
import android.telephony.ServiceState
import androidx.annotation.VisibleForTesting
import com.tm.apis.DeviceApi
import com.tm.apis.TimeSource
import com.tm.cell.rocellidentity.RoCellIdentity
import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.tm.monitoring.Monitor
import com.tm.monitoring.MonitorPlugin
import com.tm.observer.QosListener
import com.tm.qos.QosInfo
import com.lanberio.runtime.RuntimeContext
import com.tm.scheduling.TaskScheduler
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Listens for [QosInfo] updates and records all
 * relevant data.
 */
internal abstract class ServiceStateTrace : QosListener, MonitorPlugin, MonitorPlugin.PluginFactory {

    /**
     * Filled by addUniqueRecord and emptied by flushRecords; it is also the window that new
     * records are checked against.
     */
    protected val records = mutableListOf<Record>()

    private val ticketer = ServiceStateTickets()
    /**
     * Latest state seen per subscription; the previous state is read before it is overwritten.
     */
    private val serviceStateBySub = mutableMapOf<Int, QosInfo>()
    /**
     * Elapsed-realtime time of the last loss of service per subscription, set only by
     * markLossTimestamp.
     */
    private val lastFullLossTs = mutableMapOf<Int, Long>()

    init {
        Monitor.getInstance().addMetadata(this)
        // Flushes run every 4 minutes on the scheduler, independently of build.
        TaskScheduler.getInstance().scheduleRepeating(4, TimeUnit.MINUTES, ::flushRecords)
    }

    abstract fun createRecord(serviceState: QosInfo, subscriptionId: Int): Record

    abstract fun dispatchRecord(record: Record)

    /**
     * Order matters here. The previous state and previous loss time are read before
     * storeServiceState and markLossTimestamp overwrite them, so the ticket compares the new state
     * against the prior one and uses the prior loss time.
     */
    private fun processRecord(record: Record) {
        val currentServiceState = getServiceState(record.subscriptionId)
        storeServiceState(record)
        val lastTsFullServiceLost = getLastLossTs(record.subscriptionId)
        markLossTimestamp(record.subscriptionId, record.serviceState.getState(), currentServiceState.getState())
        ticketer.onServiceStateChanged(record.ts, record.subscriptionId,
                record.serviceState, currentServiceState, lastTsFullServiceLost)
    }

    private fun storeServiceState(record: Record) {
        serviceStateBySub[record.subscriptionId] = record.serviceState
    }

    @Synchronized
    fun recordIfNew(record: Record) {
        // True here means no stored record matched, so the record is stored and its transition
        // evaluated.
        if (isDuplicate(record)) {
            addUniqueRecord(record)
            processRecord(record)
        }
    }

    @Synchronized
    fun addUniqueRecord(record: Record) {
        // Records are deduplicated here by timestamp and subscription.
        if (records.find { it.ts == record.ts && it.subscriptionId == record.subscriptionId } == null) {
            records += record
        }
    }

    /**
     * Returns true if no stored record of the same subscription has the same
     * service state and cell identity within 120 seconds of the given record,
     * i.e. the given record is new.
     */
    @Synchronized
    @VisibleForTesting
    fun isDuplicate(record: Record): Boolean {

        for (item in records) {
            // A match needs the same subscription, all seven QosInfo fields, an equal cell and
            // timestamps within 120 000 ms; for example, identical records at 0 and 100 000 match,
            // but at 0 and 130 000 they do not.
            if (item.subscriptionId == record.subscriptionId &&
                    isSameServiceState(item.serviceState, record.serviceState) &&
                    isSameCell(item.cellIdentity, record.cellIdentity) &&
                    Math.abs(item.ts - record.ts) <= 120000) {
                return false
            }
        }

        return true
    }

    fun isSameServiceState(serviceState1: QosInfo, serviceState2: QosInfo): Boolean {

        return serviceState1.getState() == serviceState2.getState() &&
                serviceState1.getDataState() == serviceState2.getDataState() &&
                serviceState1.getOperatorName() == serviceState2.getOperatorName() &&
                serviceState1.getOperatorNumeric() == serviceState2.getOperatorNumeric() &&
                serviceState1.getRoaming() == serviceState2.getRoaming() &&
                serviceState1.getManualSelection() == serviceState2.getManualSelection() &&
                serviceState1.getEmergencyOnly() == serviceState2.getEmergencyOnly()
    }

    fun isSameCell(cellIdentity1: RoCellIdentity, cellIdentity2: RoCellIdentity): Boolean {
        // Relies on RoCellIdentity's equals.
        return cellIdentity1 == cellIdentity2
    }

    @VisibleForTesting
    fun getLastLossTs(subscriptionId: Int): Long {
        // With no recorded loss this returns the current time, so a recovery then gives an elapsed
        // time near zero and shouldReport suppresses it.
        return if (lastFullLossTs.containsKey(subscriptionId)) lastFullLossTs[subscriptionId]!! else TimeSource.elapsedRealtime()
    }

    @VisibleForTesting
    fun getServiceState(subscriptionId: Int): QosInfo {
        // A subscription not seen before is compared against the default service state.
        return if (serviceStateBySub.containsKey(subscriptionId)) serviceStateBySub[subscriptionId]!! else QosInfo.defaultServiceState()
    }

    @VisibleForTesting
    fun markLossTimestamp(subscriptionId: Int, currentServiceState: Int, lastKnownServiceState: Int) {
        // Only a drop from IN_SERVICE stamps a loss; OUT_OF_SERVICE to EMERGENCY_ONLY and repeated
        // losses leave the earlier stamp in place.
        if ((currentServiceState == ServiceState.STATE_OUT_OF_SERVICE && lastKnownServiceState == ServiceState.STATE_IN_SERVICE) ||
                (currentServiceState == ServiceState.STATE_EMERGENCY_ONLY && lastKnownServiceState == ServiceState.STATE_IN_SERVICE)) {
            lastFullLossTs[subscriptionId] = TimeSource.elapsedRealtime()
        }
    }

    private fun buildMessage(records: List<Record>): MessageBuilder {
        return MessageBuilder().putList("records", "record", records)
    }

    private fun uploadRecords(records: List<Record>) {
        // With no database, nothing is uploaded, but the header report still happens.
        Monitor.getDatabase()?.let { database ->
            database.setType(40)
            database.addRecords(records)
        }
    }

    private fun reportRecords(records: List<Record>) {
        buildMessage(records).let {
            Monitor.getInstance().addHeader(getName(), it.toString())
        }
    }

    fun clearRecords() {
        records.clear()
    }

    private fun flushRecords() {
        // The list is copied and cleared under the lock, so records added concurrently land in the
        // next batch, and reporting runs outside the lock.
        val toFlush = synchronized(this) { ArrayList(records).also { clearRecords() } }
        if (!toFlush.isEmpty()) {
            // Each consumer gets its own copy of the batch.
            reportRecords(ArrayList(toFlush))
            uploadRecords(ArrayList(toFlush))
        }
    }

    /**
     * Feeds each SIM's current state (both SIMs on multi-SIM devices, otherwise the single one)
     * through onQosChanged, so it goes through the same deduplication and ticketing as a real
     * change.
     */
    fun reportCurrentState() {
        val deviceUtils = RuntimeContext

        val tm = deviceUtils.telephony()
        if (tm.hasMultipleSims()) {
            with (deviceUtils.getTelephonySim1()) {
                onQosChanged(serviceStateInfo, subscriptionId)
            }
            with (deviceUtils.getTelephonySim2()) {
                onQosChanged(serviceStateInfo, subscriptionId)
            }
        } else {
            with (tm) {
                onQosChanged(serviceStateInfo, subscriptionId)
            }
        }
    }

    override fun onQosChanged(serviceState: QosInfo, subscriptionId: Int) {
        dispatchRecord(createRecord(serviceState, subscriptionId))
    }

    /**
     * Flushes before injecting the current state, so those records wait for the next flush; the
     * returned builder is always empty.
     */
    override fun build(): StringBuilder {
        flushRecords()
        reportCurrentState()
        return StringBuilder("")
    }

    /**
     * Flat fields computed once at construction; because Record.cellIdentity is a var, later
     * changes to it do not refresh mcc, mnc or networkType here.
     */
    open class BaseRecord(open val ts: Long,
                          open val subscriptionId: Int,
                          val serviceStateInt: Int,
                          val mcc: Int,
                          val mnc: Int,
                          val networkType: Int)

    data class Record(override val ts: Long,
                      override val subscriptionId: Int,
                      val serviceState: QosInfo,
                      var cellIdentity: RoCellIdentity) : Reportable, BaseRecord(ts,
            subscriptionId,
            serviceState.getState(),
            cellIdentity.getMcc(),
            cellIdentity.getMnc(),
            cellIdentity.getNetworkTypeInfo().radioCode
    ) {
        /**
         * isWifi is read when the message is written, not when the record was taken.
         */
        override fun writeTo(message: MessageBuilder) {
            message.putTimestamp("ts", ts)
                    .put("isWifi", DeviceApi.isWifiConnected())
                    .put("ss", serviceState)
                    .put("ci", cellIdentity)
                    .put("subId", subscriptionId)
        }
    }

    companion object {
        @JvmStatic
        fun create(): ServiceStateTrace {
            // SDK level R and above uses the registration-list variant; anything older uses the
            // legacy one.
            return if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.R) {
                Api30ServiceStateTrace()
            } else {
                LegacyServiceStateTrace()
            }
        }
    }

    override fun getVersion(): String = "v{1}"

    override fun getName(): String = "ServiceStateTrace"

    /**
     * The trace acts as its own factory.
     */
    override fun getFactory(): MonitorPlugin.PluginFactory = this
}
