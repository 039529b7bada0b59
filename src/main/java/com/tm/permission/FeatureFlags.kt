/*
 * Holds the switches and location-request modes that decide which measurements and features are
 * active. They start from built-in defaults, and applyJson overwrites them from a JSON object.
 * Each JSON key maps to one field, and a key that is absent leaves its field as it is, so repeated
 * calls merge onto the current state rather than resetting it. Boolean keys go through readFlag,
 * which treats any nonzero number as on. Mode keys are read as plain integers and exposed as on or
 * off through the has* properties at the end.
 */
package com.tm.permission

import com.tm.util.ErrorLog
import org.json.JSONObject

class FeatureFlags {

    /**
     * These flags start off and are turned on only by a matching key with a nonzero value in
     * applyJson.
     */
    var extData = false
    var speedTestAuto = false
    var traceRoute = false
    var logServer = false
    var dataAppsCleanup = false
    var connTestRoam = false
    var messageUploadInRoaming = false

    /**
     * Location-request modes start at 0, which the has* properties below read as off; any nonzero
     * value counts as set.
     */
    var modeIncall = 0
    var modePostCall = 0
    var modeConnTest = 0
    var modeFsLoss = 0

    var wifiSsid = false

    /**
     * Boolean flags from here down start on, so the JSON has to send 0 for a key to switch one
     * off.
     */
    var dataTotalWifi = true
    var dataTotalMobile = true
    var dataAppsWifi = true
    var dataAppsMobile = true
    var dataCell = true
    var appsUsage = true
    var appsInstalled = true
    var appsBgTput = true

    var calls = true

    var connTestWifi = true
    var connTestMobile = true

    var locationCell = true
    var locationWifi = true
    var locationGps = true

    var extraFlag = true

    /**
     * Unlike the other modes, this one starts at 3 and has no has* property; applyJson overwrites
     * it from mode.location.req.speedtest.
     */
    var modeSpeedTest = 3

    var wifiBssid = true
    var wifiSsidStore = true

    var displayGeneral = true
    var feedbackApp = true

    var journey = true
    var journeyCellularMobility = true
    var wifiMobility = true

    var batteryTrace = true
    var radioTrace = true
    var tmsTrace = true

    var storageUser = true
    var userId = true

    /**
     * Any exception, such as getInt meeting a value that is neither a number nor a numeric string,
     * is logged and ends the method. Fields assigned earlier in the sequence keep their new
     * values, while later ones are left untouched.
     */
    fun applyJson(json: JSONObject?) {
        try {
            // A null or empty object changes nothing.
            if (json == null) {
                return
            }
            if (json.length() <= 0) {
                return
            }
            if (json.has("flag.log.server")) {
                logServer = readFlag(json, "flag.log.server")
            }
            if (json.has("flag.data.total.wifi")) {
                dataTotalWifi = readFlag(json, "flag.data.total.wifi")
            }
            if (json.has("flag.data.total.mobile")) {
                dataTotalMobile = readFlag(json, "flag.data.total.mobile")
            }
            if (json.has("flag.data.apps.wifi")) {
                dataAppsWifi = readFlag(json, "flag.data.apps.wifi")
            }
            if (json.has("flag.data.apps.mobile")) {
                dataAppsMobile = readFlag(json, "flag.data.apps.mobile")
            }
            if (json.has("flag.data.apps.cleanup")) {
                dataAppsCleanup = readFlag(json, "flag.data.apps.cleanup")
            }
            if (json.has("flag.data.cell")) {
                dataCell = readFlag(json, "flag.data.cell")
            }
            if (json.has("flag.apps.usage")) {
                appsUsage = readFlag(json, "flag.apps.usage")
            }
            if (json.has("flag.apps.installed")) {
                appsInstalled = readFlag(json, "flag.apps.installed")
            }
            if (json.has("flag.apps.bgtput")) {
                appsBgTput = readFlag(json, "flag.apps.bgtput")
            }
            if (json.has("flag.conntest.wifi")) {
                connTestWifi = readFlag(json, "flag.conntest.wifi")
            }
            if (json.has("flag.conntest.mobile")) {
                connTestMobile = readFlag(json, "flag.conntest.mobile")
            }
            if (json.has("flag.conntest.roam")) {
                connTestRoam = readFlag(json, "flag.conntest.roam")
            }
            if (json.has("flag.messageupload.inroaming")) {
                messageUploadInRoaming = readFlag(json, "flag.messageupload.inroaming")
            }
            if (json.has("flag.calls")) {
                calls = readFlag(json, "flag.calls")
            }
            if (json.has("flag.location.cell")) {
                locationCell = readFlag(json, "flag.location.cell")
            }
            if (json.has("flag.location.wifi")) {
                locationWifi = readFlag(json, "flag.location.wifi")
            }
            if (json.has("flag.location.gps")) {
                locationGps = readFlag(json, "flag.location.gps")
            }
            // getInt accepts numbers and numeric strings and truncates fractions, so 2.9 becomes
            // 2. Unlike readFlag, it throws on a non-numeric value, which stops the remaining keys
            // from being applied.
            if (json.has("mode.location.req.speedtest")) {
                modeSpeedTest = json.getInt("mode.location.req.speedtest")
            }
            if (json.has("mode.location.req.conntest")) {
                modeConnTest = json.getInt("mode.location.req.conntest")
            }
            if (json.has("mode.location.req.postcall")) {
                modePostCall = json.getInt("mode.location.req.postcall")
            }
            if (json.has("mode.location.req.incall")) {
                modeIncall = json.getInt("mode.location.req.incall")
            }
            if (json.has("mode.location.req.fsloss")) {
                modeFsLoss = json.getInt("mode.location.req.fsloss")
            }
            if (json.has("flag.wifi.bssid")) {
                wifiBssid = readFlag(json, "flag.wifi.bssid")
            }
            if (json.has("flag.wifi.ssid")) {
                wifiSsid = readFlag(json, "flag.wifi.ssid")
            }
            if (json.has("flag.wifi.ssid.store")) {
                wifiSsidStore = readFlag(json, "flag.wifi.ssid.store")
            }
            if (json.has("flag.display.general")) {
                displayGeneral = readFlag(json, "flag.display.general")
            }
            if (json.has("flag.feedback.app")) {
                feedbackApp = readFlag(json, "flag.feedback.app")
            }
            if (json.has("flag.journey")) {
                journey = readFlag(json, "flag.journey")
            }
            if (json.has("flag.journey.cellular.mobility")) {
                journeyCellularMobility = readFlag(json, "flag.journey.cellular.mobility")
            }
            if (json.has("flag.wifi.mobility")) {
                wifiMobility = readFlag(json, "flag.wifi.mobility")
            }
            if (json.has("flag.batterytrace")) {
                batteryTrace = readFlag(json, "flag.batterytrace")
            }
            if (json.has("flag.rattrace")) {
                radioTrace = readFlag(json, "flag.rattrace")
            }
            if (json.has("flag.tmstrace")) {
                tmsTrace = readFlag(json, "flag.tmstrace")
            }
            if (json.has("flag.ext.data")) {
                extData = readFlag(json, "flag.ext.data")
            }
            if (json.has("flag.speedtest.auto")) {
                speedTestAuto = readFlag(json, "flag.speedtest.auto")
            }
            if (json.has("flag.traceroute")) {
                traceRoute = readFlag(json, "flag.traceroute")
            }
            if (json.has("flag.storage.user")) {
                storageUser = readFlag(json, "flag.storage.user")
            }
            if (json.has("flag.user.id")) {
                userId = readFlag(json, "flag.user.id")
            }
        } catch (e: Exception) {
            // The exception is logged under this class name and does not reach the caller.
            ErrorLog.log(FeatureFlags::class.java.name, e)
        }
    }

    /**
     * optInt yields 0 when the value is missing or not numeric, so 1 and "1" read as true while 0
     * and "abc" read as false.
     */
    private fun readFlag(json: JSONObject, key: String): Boolean {
        return json.optInt(key, 0) != 0
    }

    companion object

    /**
     * Each has* property is true for any nonzero mode, including negatives, so a value of -1
     * counts as set.
     */
    val hasConnTestMode: Boolean
        get() = modeConnTest != 0
    val hasModeIncall: Boolean
        get() = modeIncall != 0
    val hasModePostCall: Boolean
        get() = modePostCall != 0
    val hasModeFsLoss: Boolean
        get() = modeFsLoss != 0
}
