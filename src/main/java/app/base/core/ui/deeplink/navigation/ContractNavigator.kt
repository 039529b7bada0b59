package app.base.core.ui.deeplink.navigation

import android.app.Activity
import com.evnorix.vodafone.ui.mydevice.MyDeviceActivity
import app.mobile.shared.ui.navigation.util.ActivityNavigator

/** Where the contract screens lead. */
object ContractNavigator {

    /**
     * Opens the device screen for the device [serialNumber] ([deviceName]); it shows the device of
     * the current number, so the two identify the device only for the caller.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openDevice(activity: Activity, serialNumber: String, deviceName: String?) {
        ActivityNavigator.start(activity, MyDeviceActivity::class.java, null, 0)
    }
}
