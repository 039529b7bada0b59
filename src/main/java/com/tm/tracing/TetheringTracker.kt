/*
 * Detects which interface, if any, is tethering and counts the bytes moved over it since counting
 * began. Each update asks the connectivity provider for tethered interfaces, falls back to a fixed
 * table of Wi-Fi, USB and Bluetooth names probed under /sys/class/net, then classifies the type.
 * Byte counts are deltas from a baseline; whenever the interface or type changes, the baseline is
 * dropped and the counts restart. Callers read currentType, rxBytes and txBytes after calling
 * update. Names reported by the provider are gathered into a set that is persisted as a #-joined
 * list.
 */
package com.tm.tracing

import com.tm.apis.DeviceApi
import com.tm.device.InterfaceTraffic
import com.tm.prefs.local.LocalPrefs
import com.lanberio.runtime.RuntimeContext
import com.tm.runtime.interfaces.ConnectivityProvider
import com.tm.runtime.interfaces.DeviceConnectivity
import java.io.File

class TetheringTracker {

    companion object {
        private const val TYPE_NO_TETHERING = 0
        private const val TYPE_WIFI = 1
        private const val TYPE_USB = 2
        private const val TYPE_BT = 3
        private const val TYPE_UNKNOWN = 4
        /**
         * RX_BYTES and TX_BYTES are keys into baselines, not byte values.
         */
        private const val RX_BYTES = 1
        private const val TX_BYTES = 2
        private const val BASELINE_CAPACITY = 2
        private const val SYS_CLASS_NET = "/sys/class/net/"
    }

    /**
     * Type from the previous update, compared with currentType to detect a switch.
     */
    private var lastType = 0

    var currentType = 0
        private set

    var rxBytes = 0L
        private set

    var txBytes = 0L
        private set

    /**
     * Counter totals captured when counting began; rxBytes and txBytes are measured from these.
     */
    private val baselines: MutableMap<Int, Long> = HashMap(BASELINE_CAPACITY)


    private val knownInterfaces: HashSet<String> = HashSet()
    private val connectivity: DeviceConnectivity
    private var interfaceSource: ConnectivityProvider
    /**
     * Set back to "unknown" whenever no interface is found, so the next one detected counts as a
     * change.
     */
    private var lastInterface = "unknown"

    init {
        loadKnownInterfaces()

        val components = RuntimeContext
        connectivity = components.getDeviceConnectivity()
        interfaceSource = components.connectivity()
    }

    /**
     * Within a list, order decides which name wins when several exist; the map keeps insertion
     * order, so Wi-Fi is tried before USB and then Bluetooth.
     */
    private val interfaceNamesByType: Map<Int, List<String>> = mapOf(
        TYPE_WIFI to listOf("wlan0", "wl0.1", "swlan0"),
        TYPE_USB to listOf("rndis0", "usb0"),
        TYPE_BT to listOf("bt-pan", "bnep0")
    )

    private fun isAvailable(): Boolean {
        // True when Wi-Fi is switched on but not connected; only in this state do the fallback and
        // unknown-name paths classify an interface as TYPE_WIFI.
        return (!DeviceApi.isWifiConnected() && connectivity.isWifiEnabled())
    }

    private fun loadKnownInterfaces() {
        // Splits on the same # separator getKnownInterfaces joins with, so saved names load back
        // as they were stored.
        LocalPrefs.getKnownInterfaces()?.let { savedInterfaces ->
            knownInterfaces.addAll(savedInterfaces.split("#"))
        }
    }

    private fun resetCounters() {
        rxBytes = 0
        txBytes = 0
        baselines.clear()
    }

    fun getKnownInterfaces(): String {
        return knownInterfaces.joinToString(prefix = "", postfix = "", separator = "#")
    }

    fun update() {
        val interfaceNamesPreferred = interfaceSource.tetheredInterfaces
        // A provider-reported name is accepted only if it also exists under /sys/class/net, and
        // the first such name wins.
        val tetheringIfName = interfaceNamesPreferred.firstOrNull { interfaceExists(it) }

        var tetheringIfName1 = tetheringIfName
        if (tetheringIfName1 == null) {
            currentType = TYPE_NO_TETHERING

            // A Wi-Fi match that fails isAvailable() does not end the search, so a USB or
            // Bluetooth interface later in the table can still win.
            for ((key, value) in interfaceNamesByType) {
                tetheringIfName1 = findExistingInterface(value)
                if (tetheringIfName1 != null) {

                    if (key == TYPE_WIFI) {
                        // A Wi-Fi interface only counts as tethering while isAvailable() holds
                        if (isAvailable()) {
                            currentType = TYPE_WIFI
                            break
                        }
                    } else {
                        currentType = key
                        break
                    }
                }

            }
        } else {
            // Map the reported interface to its type, if it is one of the known names
            currentType = TYPE_UNKNOWN
            for ((k, v) in interfaceNamesByType) {
                if (v.contains(tetheringIfName1)) {
                    currentType = k
                    break
                }
            }
            if (currentType == TYPE_UNKNOWN) {
                // An unknown interface is taken as Wi-Fi while isAvailable() holds
                if (isAvailable()) {
                    currentType = TYPE_WIFI
                }
            }

            // Only provider-reported names are remembered; names found through the fallback table
            // are never persisted.
            rememberInterface(tetheringIfName1)
        }

        // Keep counting while interface and type stay the same or nothing was counted yet,
        // otherwise reset the statistics
        if (tetheringIfName1 != null) {

            // With the same interface and type as the last call, counting carries on. A switch
            // while counts are nonzero zeroes everything now; because lastInterface and lastType
            // then match, the next update takes a fresh baseline and counts up from 0.
            if (tetheringIfName1 == lastInterface && currentType == lastType ||
                rxBytes == 0L && txBytes == 0L
            ) {
                // This branch handles a switch only when nothing has been counted yet: the old
                // baseline is dropped and updateCounters takes a new one at once.
                if (tetheringIfName1 != lastInterface || currentType != lastType) {
                    baselines.clear()
                }
                updateCounters(tetheringIfName1)
            } else {
                resetCounters()
            }

            lastInterface = tetheringIfName1
        } else {
            // No tethering interface, so the tracker returns to its initial state and the next
            // interface found is treated as new.
            currentType = TYPE_NO_TETHERING
            lastInterface = "unknown"
            resetCounters()
        }

        lastType = currentType
    }

    /**
     * Checks if the interface is already known and remembers it for the future.
     */
    private fun rememberInterface(interfaceName: String) {
        if (!knownInterfaces.contains(interfaceName)) {
            knownInterfaces.add(interfaceName)
            // The whole set is saved each time a new name appears; nothing here ever removes a
            // name, so the list only grows.
            LocalPrefs.setKnownInterfaces(getKnownInterfaces())
        }
    }

    private fun interfaceExists(interfaceName: String): Boolean {
        return File(SYS_CLASS_NET + interfaceName).exists()
    }

    private fun updateCounters(interfaceNameTethering: String) {
        val rxTotal = InterfaceTraffic.getRxBytes(interfaceNameTethering)
        val txTotal = InterfaceTraffic.getTxBytes(interfaceNameTethering)

        // The first reading after a clear becomes the baseline, so that call reports 0 in both
        // directions.
        if (baselines.isEmpty()) {
            baselines[RX_BYTES] = rxTotal
            baselines[TX_BYTES] = txTotal
        }
        rxBytes = 0
        txBytes = 0


        // Both keys are always set together above, so these checks only guard getValue. Example: a
        // baseline of 5,000 and a total of 12,500 give rxBytes 7,500.
        if (baselines.containsKey(RX_BYTES)) {
            rxBytes =
                rxTotal - baselines.getValue(RX_BYTES)
        }

        if (baselines.containsKey(TX_BYTES)) {
            txBytes =
                txTotal - baselines.getValue(TX_BYTES)
        }
    }

    private fun findExistingInterface(possibleInterfaceNames: List<String>): String? {
        for (name in possibleInterfaceNames) {
            if (interfaceExists(name)) {
                return name
            }
        }
        return null
    }
}
