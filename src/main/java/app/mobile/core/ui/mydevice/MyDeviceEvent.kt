package app.mobile.core.ui.mydevice

/** What the my-device screen is told by [MyDeviceViewModel]. */
sealed class MyDeviceEvent {
    /** Show the device's purchase and warranty detail. */
    class ShowDetail(val title: String, val message: String) : MyDeviceEvent()
    /** Open the privacy settings. */
    object ShowPrivacy : MyDeviceEvent()
    /** Show what to do when the device needs a repair. */
    class ShowInfo(val title: String, val message: String) : MyDeviceEvent()
    object Close : MyDeviceEvent()
    /** The device could not be loaded. */
    object ShowError : MyDeviceEvent()
}
