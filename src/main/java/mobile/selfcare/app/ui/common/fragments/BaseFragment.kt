package mobile.selfcare.app.ui.common.fragments

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import com.evnorix.vodafone.common.utils.PermissionUtils

/**
 * Base of the app's fragments that show one piece of data the host hands them.
 */
abstract class BaseFragment<T> : Fragment() {

    /**
     * Called with the data loaded for this fragment; null when there is none.
     */
    open fun onDataLoaded(data: T?) {
    }

    /**
     * The newest last-known fix of the GPS and network providers; null without the fine location
     * permission, when the fragment is not attached, or when no provider has a fix.
     */
    fun getCurrentLocation(): Location? {
        val context = context ?: return null
        if (!PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }
}
