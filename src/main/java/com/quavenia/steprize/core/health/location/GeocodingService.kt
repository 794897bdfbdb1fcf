/*
 * Reverse-geocodes coordinates into readable place names with the platform Geocoder on the IO
 * dispatcher, returning null instead of throwing when the lookup fails or finds nothing.
 */
package com.quavenia.steprize.core.health.location

import android.content.Context
import android.location.Geocoder
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject

class GeocodingService @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Only the first match is requested; a missing match or a null locality passes through as
     * null.
     */
    suspend fun getCity(lat: Double, lng: Double): String? = withContext(Dispatchers.IO) {
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            addresses?.firstOrNull()?.locality
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getLocationName(lat: Double, lng: Double): String? = withContext(Dispatchers.IO) {
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val address = geocoder.getFromLocation(lat, lng, 1)?.firstOrNull()
            address?.let {
                // Prefers locality, falls back to subAdminArea, then appends adminArea: locality
                // null, subAdminArea "Kent" and adminArea "England" give "Kent, England"; blank
                // parts are dropped, so all-blank parts give an empty string.
                listOfNotNull(it.locality ?: it.subAdminArea, it.adminArea)
                    .filter { s -> s.isNotBlank() }
                    .joinToString(", ")
            }
        } catch (e: Exception) {
            null
        }
    }
}
