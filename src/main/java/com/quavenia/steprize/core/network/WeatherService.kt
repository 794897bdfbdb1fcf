/*
 * Builds a short weather label, an emoji plus a whole-degree Celsius temperature, for the device's
 * last known position. It swaps the fallback coordinates for a GPS or network fix when
 * fine-location permission is granted. It then calls the Open-Meteo forecast API and pulls fields
 * out of the raw JSON text by splitting strings. Any failure yields null.
 */
package com.quavenia.steprize.core.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber

class WeatherService(@ApplicationContext private val context: Context) {
    suspend fun fetchWeather(): String? {
        // Fallback coordinates, kept when permission is missing, no last known fix exists, or the
        // location lookup throws.
        var lat = 40.4093
        var lon = 49.8671

        try {
            // 위치 권한이 있을 경우에만 시도
            val hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // GPS 위치가 없으면 NETWORK 위치 사용
                val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

                if (location != null) {
                    lat = location.latitude
                    lon = location.longitude
                }
            }
        } catch (e: Exception) {
            // 위치를 얻지 못하면 기본 좌표 사용
        }

        return try {
            val apiUrl = "https://api.open-meteo.com/v1/forecast?latitude=$lat&longitude=$lon&current_weather=true"
            val apiResult = URL(apiUrl)
            val conn = apiResult.openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 10000

            val result = try {
                conn.inputStream.bufferedReader().use { it.readText() }
            } finally {
                conn.disconnect()
            }
            var weatherText: String? = null
            // A response without current_weather returns null without logging; one lacking
            // temperature or weathercode makes an index lookup throw, which the outer catch logs
            // as null.
            if (result.contains("\"current_weather\":")) {
                val sub = result.split("\"current_weather\":")[1]
                val tempRaw = sub.split("\"temperature\":")[1].split(",")[0]
                // Reads up to the next closing brace, so this parses only when weathercode is the
                // last field of the current_weather object.
                val codeInt = sub.split("\"weathercode\":")[1].split("}")[0].trim().toInt()

                val emoji = when (codeInt) {
                    0 -> "☀️"; 1, 2, 3 -> "🌤️"; 45, 48 -> "🌫️"
                    51, 53, 55 -> "🌦️"; 61, 63, 65 -> "🌧️"
                    71, 73, 75 -> "❄️"; else -> "☁️"
                }
                // Example: temperature 21.7 and code 61 give "🌧️ 21°C"; toInt truncates toward
                // zero, so -3.8 shows -3, and unlisted codes get the cloud emoji.
                weatherText = "$emoji ${tempRaw.toDouble().toInt()}°C"
            }
            weatherText
        } catch (e: Exception) {
            Timber.e("Weather fetch error: ${e.message}")
            null
        }
    }
}
