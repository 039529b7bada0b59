/*
 * Reports whether any bonded Bluetooth device has a name that looks like a smartwatch.
 * getBondedWatches checks the monitor's Bluetooth permission and walks the adapter's bonded
 * devices, passing each non-null name to matchesWatchName, which lowercases it and tests it
 * against watchNamePattern. A match yields a generic Reportable entry that writes only a "name"
 * field, so the list holds zero or one element.
 */
package com.tm.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import androidx.annotation.VisibleForTesting
import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.tm.monitoring.Monitor

class WearableDeviceScanner {

    @SuppressLint("MissingPermission")
    fun getBondedWatches(): List<NamedDevice> {
        val mSmartWatchDevices: MutableList<NamedDevice> = ArrayList()
        // Without the permission, with no adapter, or with no bonded devices, the list comes back
        // empty.
        if (Monitor.getInstance().isBluetoothPermissionGranted()) {
            val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return mSmartWatchDevices
            val pairedDevices = mBluetoothAdapter.bondedDevices
            if (pairedDevices == null || pairedDevices.isEmpty()) return mSmartWatchDevices
            for (btDevice in pairedDevices) {
                val deviceName = btDevice.name ?: continue
                if (matchesWatchName(deviceName)) {
                    // All matching watches share one generic entry, so at most one is reported
                    val smartWatchDevice: NamedDevice = BondedSmartWatchDevice()
                    if (!mSmartWatchDevices.contains(smartWatchDevice)) mSmartWatchDevices.add(smartWatchDevice)
                }
            }
        }
        return mSmartWatchDevices
    }

    @VisibleForTesting
    fun matchesWatchName(deviceName: String): Boolean {
        val deviceNameLower = deviceName.lowercase()
        // The pattern may match anywhere in the name, e.g. "My Watch" lowercases to "my watch" and
        // matches "watch".
        return watchNamePattern.containsMatchIn(deviceNameLower)
    }

    abstract class NamedDevice : Reportable {
        override fun writeTo(message: MessageBuilder) {
            message.put("name", name)
        }

        abstract val name: String
    }

    /**
     * Data class equality on the default name makes every instance equal, which is what lets
     * contains skip repeats.
     */
    data class BondedSmartWatchDevice(override val name: String = "smartWatch") : NamedDevice()

    /**
     * Every alternative is lowercase, so names must be lowercased before matching, as
     * matchesWatchName does.
     */
    val watchNamePattern = Regex("am(azfit|bit)|f(enix|o(rerunner|ssil sport))|g(alaxy fit|ear (fit|s|2|3))|h(onor band|uawei band)|mi (band|smart)|p(ebble|olar (a|m))|q (explorist|marshal|venture)|watch")
}
