package com.tm.device

import android.Manifest
import android.bluetooth.BluetoothAdapter
import com.tm.monitoring.Monitor
import com.velverex.configuration.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WearableDeviceScannerTest {

    @After
    fun tearDown() {
        Monitor.instance = null
    }

    /** Paired watches are read only with the Bluetooth permission, and all of them give one generic entry. */
    @Test
    fun pairedWatchesGiveOneGenericEntryOnlyWithBluetoothPermission() {
        val app = RuntimeEnvironment.getApplication()
        Monitor.createInstance(app, AppConfig())
        val devices = listOf("Galaxy Watch4", "My Pebble 2", "Car Audio").mapIndexed { i, name ->
            ShadowBluetoothDevice.newInstance("00:11:22:33:44:5$i").also { shadowOf(it).setName(name) }
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(devices.toSet())
        val scanner = WearableDeviceScanner()

        assertEquals(emptyList<Any>(), scanner.getBondedWatches())

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        assertEquals(listOf(WearableDeviceScanner.BondedSmartWatchDevice()), scanner.getBondedWatches())
    }

    /** A paired device without a name is passed over; the watch beside it is still found. */
    @Test
    fun pairedDeviceWithoutANameIsPassedOver() {
        val app = RuntimeEnvironment.getApplication()
        Monitor.createInstance(app, AppConfig())
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val devices = listOf(null, "Galaxy Watch4").mapIndexed { i, name ->
            ShadowBluetoothDevice.newInstance("00:11:22:33:44:6$i").also { shadowOf(it).setName(name) }
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(devices.toSet())

        assertEquals(listOf(WearableDeviceScanner.BondedSmartWatchDevice()), WearableDeviceScanner().getBondedWatches())
    }
}
