/*
 * Supplies the device manufacturer, copied once at construction, and the SDK level, read on each
 * access.
 */
package com.lanberio.runtime

import android.os.Build
import com.tm.runtime.interfaces.DeviceInfoProvider

class DeviceInfo : DeviceInfoProvider {
    override val manufacturer: String = Build.MANUFACTURER
    override val sdkInt: Int
        get() = Build.VERSION.SDK_INT
}
