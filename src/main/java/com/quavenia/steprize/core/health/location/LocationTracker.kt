package com.quavenia.steprize.core.health.location

import android.location.Location

/**
 * Abstraction for receiving GPS location updates.
 * [startTracking] begins collecting updates and invokes [onLocationReceived] on every fix.
 * [stopTracking] stops collecting updates.
 */
interface LocationTracker {
    /**
     * LocationTrackerImpl invokes this on the main thread, so keep the work short.
     */
    fun startTracking(onLocationReceived: (Location) -> Unit)
    fun stopTracking()
}
