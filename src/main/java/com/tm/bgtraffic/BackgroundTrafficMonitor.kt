/*
 * Samples the device-wide received and transmitted byte totals from TrafficStats and turns each
 * changed reading into a TrafficSample, tagged with the cached data cell, signal strength,
 * roaming, device state and connection type. Each sample goes to a TrafficReporter and a
 * TrafficRecorder. The cell and signal callbacks only refresh cached fields that sampleTraffic
 * reads. startCollecting must succeed before storeAndReadValues or trySample do anything, and
 * stopAndReport or start end the run. While background speed listeners exist, recent samples also
 * feed reportSpeed, which publishes a peak receive or transmit rate on the event bus.
 */
package com.tm.bgtraffic

import android.net.TrafficStats
import com.tm.apis.DeviceApi
import com.tm.apis.TimeSource
import com.tm.autotest.ConnectionType
import com.tm.cell.CellSnapshot
import com.tm.cell.RoCellLocation
import com.tm.monitoring.Monitor
import com.tm.monitoring.MonitorPlugin
import com.tm.observer.ScanListener
import com.tm.observer.SignalListener
import com.lanberio.runtime.RuntimeContext
import com.tm.signal.rosignal.SignalInfo

/**
 * Listeners are registered in init, so onCellLocation and onSignalStrength can fire before any run
 * starts; they only update cached state.
 */
class BackgroundTrafficMonitor(private val tmCoreMediator: Monitor) : MonitorPlugin, SignalListener,
    ScanListener {
    
    private var isCollecting: Boolean = false
    /**
     * Counts readings whose rx and tx totals both matched the previous reading; storeAndReadValues
     * flushes once it passes 4.
     */
    private var numberOfSamples: Int = 0
    /**
     * Counts sampleTraffic calls in the current run; storeAndReadValues flushes at 20 and
     * trySample ends the run at 30.
     */
    private var sampleCount: Int = 0
    private var isUserTraffic: Boolean = false
    /**
     * Both start at 0, so the first reading is recorded unless both totals are also 0.
     * startCollecting does not reset them, so a new run compares against the last reading of the
     * previous run.
     */
    private var lastRxTraffic: Long = 0
    private var lastTxTraffic: Long = 0
    private var signalStrength: SignalInfo = SignalInfo.createUnknown()
    private val trafficSamplesObject: TrafficRecorder = TrafficRecorder()
    private val rawTrafficData: TrafficReporter = TrafficReporter(getName())
    /**
     * Window of recent samples used only by reportSpeed; it is emptied after each sample when no
     * background speed listener exists.
     */
    private val trafficSamplesList = ArrayList<TrafficSample>()
    /**
     * Starts from the telephony cell details; onCellLocation replaces it only with locations that
     * carry the DATA service type.
     */
    private var dataCellLocation: RoCellLocation =
        RuntimeContext.telephony().cellDetails

    init {
        tmCoreMediator.observer.addCellListener(this)
        tmCoreMediator.observer.addTrackerListener(this)
        tmCoreMediator.addMetadata(this)
    }

    /**
     * Keeps the latest data cell location and the mobile data state.
     */
    override fun onCellLocation(roCellLocation: RoCellLocation, subscriptionId: Int) {
        if (roCellLocation.hasCellType(CellSnapshot.ServiceType.DATA))
            dataCellLocation = roCellLocation
        // Refreshed on every cell callback, whatever the cell type, and copied into each sample as
        // userTraffic.
        isUserTraffic = DeviceApi.isMobileConnected()
    }

    /**
     * Keeps the latest signal strength of the data connection.
     *
     * @param roSignalStrength New SignalStrength instance with Android specific data.
     * @param subscriptionId   Subscription id
     */
    override fun onSignalStrength(roSignalStrength: SignalInfo?, subscriptionId: Int) {
        if (roSignalStrength != null && roSignalStrength.hasCellType(CellSnapshot.ServiceType.DATA))
            signalStrength = roSignalStrength
    }

    override fun getVersion(): String = "version{13}"

    override fun getName(): String = "BGT"

    /**
     * The factory's builder comes from createLogBuilder, which returns null.
     */
    override fun getFactory(): MonitorPlugin.PluginFactory = MonitorPlugin.PluginFactory { createLogBuilder() }

    override fun start() {
        // A plugin start drops whatever the previous run collected and clears isCollecting, so a
        // new startCollecting call is needed before sampling resumes.
        discardSamples()
    }

    override fun stop() {
        // Nothing to do when the last speedometer goes: ScanListener's default.
        ScanListener.ScanListenerDefaults.ignore(this)
    }

    private fun isRadioBusy(): Boolean {
        return tmCoreMediator.observer.tracker.hasActiveSpeedometers()
    }

    private fun discardSamples() {
        endSampling(true)
    }



    fun getIsCollecting(): Boolean = isCollecting

    fun resetSampleCount() {
        sampleCount = 0
        numberOfSamples = 0
    }

    fun startCollecting() {

        // Refused when the appsBgTput permission setting is off or a speedometer is active; no
        // counters are reset in that case.
        if (!isMonitoringEnabled || isRadioBusy()) return

        isCollecting = true
        sampleCount = 0
        numberOfSamples = 0
        // Also drops any sample kept from an earlier run, so speeds come only from this run's
        // readings.
        trafficSamplesList.clear()

        trafficSamplesObject.start()
        rawTrafficData.start()

    }

    fun stopAndReport() {
        endSampling(false)
    }

    fun storeAndReadValues() {

        if (!isCollecting) return

        // With sampleCount at 20 the call takes no reading and only flushes the reporter and
        // resets the count. Example: calls 1 to 20 take readings, call 21 flushes, call 22 reads
        // again.
        if (sampleCount < 20) {
            sampleTraffic()
        } else {
            flushSamples()
            sampleCount = 0
        }

        // Five unchanged readings since the last reset force a flush and reset both counters.
        if (numberOfSamples > 4) {
            flushSamples()
            sampleCount = 0
            numberOfSamples = 0
        }

    }

    /**
     * Returns true after taking a reading on each of the first 30 calls of a run. The 31st call
     * ends the run through stopAndReport and returns false, as do later calls, since isCollecting
     * is then false.
     */
    fun trySample(): Boolean {

        if (!isCollecting) return false

        if (sampleCount < 30) {

            sampleTraffic()

            // The recorder is flushed whenever it asks to be, separately from the reporter flushes
            // in storeAndReadValues.
            if (trafficSamplesObject.shouldFlush())
                trafficSamplesObject.flush()

            return true

        } else stopAndReport()

        return false
    }

    private fun flushSamples() {
        rawTrafficData.flush()
    }

    /**
     * Writes the recorder's contents into a StringBuilder and adds them to the monitor as a header
     * under this plugin's name; skipped when monitoring is disabled.
     */
    private fun logSamples() {

        if (!isMonitoringEnabled) return

        trafficSamplesObject::appendTo.let {
            val samples = StringBuilder()
            it(samples)
            tmCoreMediator.addHeader(getName(), samples.toString())
        }

    }

    /**
     * Takes one reading. An unchanged rx and tx pair only increments numberOfSamples, while a
     * changed pair becomes a TrafficSample that is reported, recorded and used as the new
     * baseline.
     */
    private fun sampleTraffic() {

        isCollecting = true
        sampleCount += 1

        val rxBytes = TrafficStats.getTotalRxBytes()
        val txBytes = TrafficStats.getTotalTxBytes()

        // Both totals must match for a reading to count as idle; a change in either one creates a
        // sample.
        if ((rxBytes == lastRxTraffic) &&
            (txBytes == lastTxTraffic)
        ) {
            numberOfSamples += 1
        } else {

            val sample = TrafficSample().apply {
                this.timestamp = TimeSource.now()
                this.rxBytes = rxBytes
                this.txBytes = txBytes
                this.cellLocation = dataCellLocation
                // Network type and cell info both come from the cached data cell, so they describe
                // the cell as of the last DATA cell callback, not the moment of the reading.
                this.networkStatus = dataCellLocation.cellIdentity().getNetworkTypeInfo()
                this.userTraffic = isUserTraffic
                this.roamingState = DeviceApi.getRoamingState(RuntimeContext.telephony())
                this.cellInfo = dataCellLocation.cellIdentity()
                this.signalMessage = signalStrength.toMessage()
                this.signalStrengthTime = signalStrength.timestamp
                this.deviceState = tmCoreMediator.deviceStateInfo.currentState
                this.connectionType = ConnectionType.current().value
            }

            rawTrafficData.report(sample)
            trafficSamplesList.add(sample)

            // Without listeners the list is cleared right after each sample, so it never grows and
            // reportSpeed is never reached.
            if (Monitor.getEventBus().backgroundSpeedListeners.isNotEmpty())
                reportSpeed()
            else
                trafficSamplesList.clear()

            // The baseline moves only on change, so idle readings always compare against the last
            // recorded sample.
            lastRxTraffic = rxBytes
            lastTxTraffic = txBytes
        }

    }

    /**
     * Needs at least two samples spanning more than 20000 timestamp units. For each adjacent pair
     * it stores a rate in the rx or the tx array, takes the largest value of each, and publishes
     * at most one of them.
     */
    private fun reportSpeed() {

        if (trafficSamplesList.size < 2) return

        val firstSample = trafficSamplesList[0]
        val lastSample = trafficSamplesList[trafficSamplesList.size - 1]

        // If the first sample has no timestamp, drop the samples.
        if (firstSample.timestamp == 0L) {
            trafficSamplesList.clear()
            return
        }

        // Only report once the samples span more than 20 seconds.
        if (comparator.timeDelta(lastSample, firstSample) <= 20000L)
            return

        // Index 0 is never written and stays 0.
        val rxBytesList = IntArray(trafficSamplesList.size)
        val txBytesList = IntArray(trafficSamplesList.size)

        for (count in trafficSamplesList.size - 1 downTo 1) {
            val nextSample = trafficSamplesList[count]
            val sample = trafficSamplesList[count - 1]
            val timeDelta = comparator.timeDelta(nextSample, sample)
            // Pairs with a gap of 0 or less are skipped. The rate is the byte growth times 8
            // divided by the gap. Example: 25000 more received bytes over a gap of 1000 gives 200.
            if (timeDelta > 0) {
                // Each pair fills only one array: rx when received bytes grew more than
                // transmitted bytes, otherwise tx, including ties.
                if (comparator.isRxFaster(sample, nextSample)) {
                    rxBytesList[count] = ((nextSample.rxBytes - sample.rxBytes) * 8 / timeDelta).toInt()
                } else {
                    txBytesList[count] = ((nextSample.txBytes - sample.txBytes) * 8 / timeDelta).toInt()
                }
            }
        }

        rxBytesList.sort()
        txBytesList.sort()

        // After sorting, the last element is each array's maximum.
        val rx = rxBytesList[rxBytesList.size - 1].toLong()
        val tx = txBytesList[txBytesList.size - 1].toLong()

        // The receive rate is sent only if it is positive and received bytes grew more than
        // transmitted bytes over the whole window. Otherwise the transmit rate is sent if
        // positive, and nothing is sent when both are 0.
        if (rx > 0 && comparator.isRxFaster(firstSample, lastSample)) {
            Monitor.getEventBus().notifyRxSpeed(rx)
        } else if (tx > 0) {
            Monitor.getEventBus().notifyTxSpeed(tx)
        }

        // Clear the list and remove all elements except the last one, as this element is needed to calculate the next dataset
        trafficSamplesList.clear()
        trafficSamplesList.add(lastSample)
    }

    /**
     * Ends the run either way. isCollecting is cleared first, so it stays false even if saving or
     * clearing throws; any exception is logged, not passed on.
     */
    private fun endSampling(isDiscard: Boolean) {

        try {

            isCollecting = false

            // Discard the collected samples.
            if(isDiscard) {
                // Discarding clears the recorder and reporter without saving, flushing or logging.
                trafficSamplesObject.clear()
                rawTrafficData.clear()
            } else {
                // The report path saves the recorder, flushes the reporter, then adds the
                // recorder's contents as a header, in that order.
                trafficSamplesObject.save()
                flushSamples()
                logSamples()
            }

        } catch (e: Exception) {
            Monitor.logException(e)
        }
    }

    /**
     * Comparator used to calculate BGT Speed.
     */
    class SampleComparator {

        /**
         * Last minus first timestamp; negative when the samples are out of order, which
         * reportSpeed treats as no rate.
         */
        private fun elapsedMillis(last: TrafficSample, first: TrafficSample) = last.timestamp - first.timestamp

        /**
         * True only when received byte growth strictly exceeds transmitted growth between the two
         * samples.
         */
        private fun rxGrewFaster(first: TrafficSample, last: TrafficSample) =
            (last.rxBytes - first.rxBytes) > (last.txBytes - first.txBytes)

        /**
         * Reads the permission setting on each call, so isMonitoringEnabled follows changes at
         * once.
         */
        fun isCollectionEnabled() = Monitor.getPermissionSettings().appsBgTput

        fun timeDelta(last: TrafficSample, first: TrafficSample) = elapsedMillis(last, first)

        fun isRxFaster(first: TrafficSample, last: TrafficSample) = rxGrewFaster(first, last)

    }

    companion object {

        /**
         * One stateless comparator shared by all instances.
         */
        @JvmStatic
        private val comparator: SampleComparator = SampleComparator()

        @JvmStatic
        fun createLogBuilder(): StringBuilder? = null

        @JvmStatic
        val isMonitoringEnabled: Boolean
            get() = comparator.isCollectionEnabled()

    }

}
