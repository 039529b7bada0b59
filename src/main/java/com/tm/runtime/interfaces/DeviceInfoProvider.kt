package com.tm.runtime.interfaces

/** Manufacturer and platform level of the device. */
interface DeviceInfoProvider {
    val manufacturer: String
    val sdkInt: Int
}
