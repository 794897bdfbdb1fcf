package com.quavenia.steprize.util

import android.content.Context
import android.telephony.TelephonyManager

import java.util.Locale

object CountryDetector {

    /**
     * Detects if user is in Azerbaijan using multiple methods:
     * 1. SIM network country
     * 2. Device locale country
     */
    fun isAzerbaijan(context: Context): Boolean {
        // Method 1: Check SIM/Network country
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        if (telephonyManager != null) {
            // Network country is checked before SIM country, and either one reporting "az" is
            // enough. A null ISO value, or no telephony service, falls through to the device
            // locale.
            val networkCountry = telephonyManager.networkCountryIso?.lowercase()
            if (networkCountry == "az") return true

            val simCountry = telephonyManager.simCountryIso?.lowercase()
            if (simCountry == "az") return true
        }

        // Method 2: Check device locale
        return Locale.getDefault().country.equals("AZ", ignoreCase = true)
    }
}
