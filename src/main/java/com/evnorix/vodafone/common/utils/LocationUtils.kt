package com.evnorix.vodafone.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import app.mobile.core.presentation.common.dialog.ConfirmDialog
import app.mobile.core.presentation.common.dialog.DialogButton
import com.evnorix.vodafone.R
import com.google.android.gms.maps.model.LatLng
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.ui.common.dialog.DialogService

object LocationUtils {

    /** True when the GPS or the network location provider is switched on. */
    @JvmStatic
    fun isAnyLocationProviderEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Asks the user to switch location on and opens the system's location settings if they agree.
     * The prompt is remembered as shown, so [Persistence.shouldShowLocationPrompt] turns false.
     */
    @JvmStatic
    fun showLocationSettingsDialog(activity: Activity, persistence: Persistence, dialogService: DialogService) {
        persistence.setLocationPromptShown()
        val dialog = ConfirmDialog(activity, null, R.string.location_settings_msg, R.string.location_settings_btn_open)
        dialogService.show(dialog, activity) { button ->
            if (button == DialogButton.POSITIVE) {
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /** The distance between [start] and [end] in metres. */
    @JvmStatic
    fun calculateDistance(start: LatLng, end: LatLng): Double {
        val results = FloatArray(1)
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results)
        return results[0].toDouble()
    }
}
