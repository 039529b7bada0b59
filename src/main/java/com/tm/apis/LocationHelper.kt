/*
 * Picks the most useful recent device location and derives a provider code, an age and a country
 * code from it. getLastKnownLocation first checks the monitor's permission settings. It then
 * compares the location engine's last fix with the newest cached fix from providers that
 * isProviderAllowed accepts, and isNewerLocation decides between them. countryCode
 * reverse-geocodes that chosen fix and falls back to the network country.
 */
package com.tm.apis

import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.tm.monitoring.Monitor
import com.lanberio.runtime.RuntimeContext
import kotlin.math.abs

internal object LocationHelper {

    // Maps the provider to a numeric code: null gives 1, unrecognised providers give 0
    @JvmStatic
    fun getProviderType(location: Location): Byte {
        return when (location.provider) {
            null -> 1
            LocationManager.NETWORK_PROVIDER -> 2
            LocationManager.GPS_PROVIDER -> 3
            LocationManager.PASSIVE_PROVIDER -> 4
            LocationManager.FUSED_PROVIDER -> 5
            else -> 0
        }.toByte()
    }

    /**
     * Any geocoder failure is swallowed, so a missing fix, an empty address list or an exception
     * all lead to the telephony network country ISO.
     */
    @JvmStatic
    val countryCode: String
        get() {
            val location = getLastKnownLocation()
            var country: String? = null
            if (location != null) {
                val lat = location.latitude
                val lon = location.longitude
                try {
                    val gcd = Geocoder(Monitor.getAppContext())
                    val addresses = gcd.getFromLocation(lat, lon, 1)
                    if (addresses != null) {
                        country = addresses.firstOrNull()?.countryCode
                    }
                } catch (e: Exception) {
                }
            }
            if (country == null) country = RuntimeContext.telephony().networkCountryIso
            return country
        }

    @JvmStatic
    fun isProviderAllowed(provider: String?): Boolean {
        // Passive and null providers pass if either the GPS or the WiFi flag is set; GPS and
        // network follow their own flag; any other provider, such as fused, always passes.
        val permissionSettings = Monitor.getPermissionSettings()
        val gpsEnabled = permissionSettings.locationGps
        val wifiEnabled = permissionSettings.locationWifi
        return when (provider) {
            null, LocationManager.PASSIVE_PROVIDER -> gpsEnabled || wifiEnabled
            LocationManager.GPS_PROVIDER -> gpsEnabled
            LocationManager.NETWORK_PROVIDER -> wifiEnabled
            else -> true
        }
    }

    /**
     * Returns whole seconds between now and the fix time; abs makes a fix stamped in the future
     * still give a positive age, and a null location gives 0.
     */
    @JvmStatic
    fun getLocationAgeSeconds(l: Location?): Long {
        if (l == null) {
            return 0
        }
        val current = TimeSource.now()
        return abs(current - l.time) / 1000
    }

    @JvmStatic
    fun getLastKnownLocation(): Location? {
        val permissionSettings = Monitor.getPermissionSettings()
        val gpsEnabled = permissionSettings.locationGps
        // Returns null only when the GPS, WiFi and cell flags are all off; any one of them is
        // enough to continue.
        if (!gpsEnabled && !permissionSettings.locationWifi && !permissionSettings.locationCell) {
            return null
        }
        val lsSocket = Monitor.getInstance().getLocationEngine()
        var currentLocation: Location? = null
        if (lsSocket != null) {
            currentLocation = lsSocket.getLastLocation()
        }

        val nearLoc = getLatestStoredLocation()
        // When isNewerLocation says no, the cached fix wins, which is also null when both sources
        // gave nothing.
        return if (isNewerLocation(currentLocation, nearLoc)) currentLocation else nearLoc
    }

    private fun getLatestStoredLocation(): Location? {
        // Filters providers through the same permission rules, so the cache can never return a fix
        // from a disallowed provider.
        val allowedProviders = RuntimeContext.locationCache.getProviders()
            .filter { p -> isProviderAllowed(p) }

        val nearLocations = allowedProviders.mapNotNull { p ->
            RuntimeContext.locationCache.getLastKnownLocation(p)
        }
        // Picks the fix with the largest timestamp; an empty list gives null.
        return nearLocations.maxByOrNull { it.time }
    }

    @JvmStatic
    fun isNewerLocation(newLoc: Location?, currLoc: Location?): Boolean {
        // Null handling: both null gives false, only the new fix present gives true, and only the
        // current fix present gives false.
        if (newLoc == null && currLoc == null) {
            return false
        }
        if (newLoc != null && currLoc == null) {
            return true
        }
        if (newLoc == null) {
            return false
        }
        try {
            val timedelta = newLoc.time - checkNotNull(currLoc).time
            // More than two minutes apart: decided by time alone
            if (timedelta > 120000) {
                return true
            }
            if (timedelta < -120000) {
                return false
            }
            val newAccuracy = newLoc.accuracy
            val currentAccuracy: Float = currLoc.accuracy
            // Despite their names, these flags only mean that each fix reports a positive
            // accuracy; they do not compare the two values.
            val isMoreAccurate = newLoc.hasAccuracy() && newAccuracy > 0
            val isWorseAccuracy = currLoc.hasAccuracy() && currentAccuracy > 0

            // With no usable accuracy on either fix, the later timestamp wins; for example, 30 s
            // newer gives true.
            if (!isMoreAccurate && !isWorseAccuracy) {
                return timedelta > 0
            }
            // A fix that reports accuracy beats one that does not, and the reverse case returns
            // false just below.
            if (isMoreAccurate && !isWorseAccuracy) {
                return true
            }
            if (!isMoreAccurate) {
                return false
            }
            val accuracyDelta = (newAccuracy - currentAccuracy / 4).toInt()
            if (accuracyDelta < 0) {
                return true
            }
            return accuracyDelta == 0 && timedelta > 0
        } catch (e: Exception) {
            Monitor.logException(e)
            return false
        }
    }
}
