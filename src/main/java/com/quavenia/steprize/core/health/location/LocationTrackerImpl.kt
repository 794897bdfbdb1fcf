/*
 * Delivers high-accuracy fused location fixes from Google Play services to one caller-supplied
 * callback at a time. startTracking replaces any earlier callback before requesting updates, and
 * stopTracking removes it, so locationCallback holds the only registration this instance owns;
 * fixes arrive on the main looper.
 */
package com.quavenia.steprize.core.health.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextParams
import android.location.Location
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LocationTrackerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : LocationTracker {

    // Attribution tag applied to location access on API 31+.
    private val ATTRIBUTION_TAG = "step_tracking_attribution"

    /**
     * On API 31 and above, location access goes through a context carrying the attribution tag, so
     * the system's data-access auditing can attribute it; older versions use the app context as
     * is.
     */
    private val attributionContext: Context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        context.createContext(
            ContextParams.Builder()
                .setAttributionTag(ATTRIBUTION_TAG)
                .build()
        )
    } else {
        context
    }

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(attributionContext)
    private var locationCallback: LocationCallback? = null

    @SuppressLint("MissingPermission")
    override fun startTracking(onLocationReceived: (Location) -> Unit) {
        // Asks for a fix about every 20 seconds but accepts updates as often as every 10 seconds.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 20_000L)
            .setMinUpdateIntervalMillis(10_000L)
            .build()

        // Removing the previous callback first keeps a repeated start from delivering each fix
        // twice.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Only the newest fix of a batched result reaches the caller.
                result.lastLocation?.let(onLocationReceived)
            }
        }

        try {
            // Without location permission the SecurityException is swallowed, so no fixes arrive;
            // the callback stays stored until stopTracking.
            fusedLocationClient.requestLocationUpdates(request, locationCallback!!, Looper.getMainLooper())
        } catch (_: SecurityException) { }
    }

    /**
     * Calling it again, or before startTracking, finds no callback and does nothing.
     */
    override fun stopTracking() {
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null
    }
}
