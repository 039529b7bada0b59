/*
 * Feeds fused device locations to a supplied listener for as long as the owning activity is
 * started. Because the superclass constructor registers this object as a lifecycle observer,
 * connect runs on ON_START and disconnect on ON_STOP without explicit calls. A connection is
 * attempted only with fine-location permission. Once the client reports onConnected, the last
 * known fix is delivered first, and then periodic updates are requested with the shared
 * locationRequest.
 */
package com.evnorix.vodafone.business.common;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.evnorix.vodafone.common.utils.PermissionUtils;
import com.evnorix.vodafone.ui.common.activities.MCareActivity;

public class LocationDelegate extends MCareDelegate implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public final GoogleApiClient googleApiClient;
    public final LocationRequest locationRequest;
    /**
     * Receives both the one-off last location and the periodic updates; disconnect removes
     * whatever listener this field holds at that moment, so it has to be the same instance that
     * was registered for the removal to match.
     */
    public LocationListener locationListener;

    public LocationDelegate(MCareActivity activity, LocationListener locationListener) {
        super(activity);
        this.locationListener = locationListener;
        googleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // High-accuracy updates arrive about every 10 seconds (10000 ms) and are accepted as often
        // as once a second (1000 ms).
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000L)
                .setFastestInterval(1000L);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void connect() {
        if (PermissionUtils.INSTANCE.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            googleApiClient.connect();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void disconnect() {
        // Updates are only requested inside onConnected, so they are removed only when connected;
        // a connection still in progress is simply cancelled.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
            googleApiClient.disconnect();
        } else if (googleApiClient.isConnecting()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (PermissionUtils.INSTANCE.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (lastLocation != null) {
                locationListener.onLocationChanged(lastLocation);
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationListener);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        connectionResult.getErrorMessage();
    }
}
