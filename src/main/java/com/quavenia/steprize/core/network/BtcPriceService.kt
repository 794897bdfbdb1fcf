/*
 * Fetches the Bitcoin price in USD from the CoinGecko simple price endpoint over
 * HttpURLConnection, with 10-second connect and read timeouts. It returns null when the response
 * lacks a "usd" key or when any exception is thrown, logging the message through Timber.
 */
package com.quavenia.steprize.core.network

import timber.log.Timber

class BtcPriceService {
    suspend fun fetchPrice(): Double? {
        return try {
            val url = java.net.URL("https://api.coingecko.com/api/v3/simple/price?ids=bitcoin&vs_currencies=usd")
            val connection = url.openConnection() as java.net.HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            
            // disconnect runs in finally, so the connection is released even when reading fails;
            // the outer catch then turns that failure into null.
            val response = try { connection.inputStream.bufferedReader().use { it.readText() } } finally { connection.disconnect() }
            // Takes the number between "usd": and the next closing brace, e.g. {"bitcoin":{"usd":65000.0}}
            if (response.contains("\"usd\":")) {
                val priceStr = response.split("\"usd\":")[1].split("}")[0]
                priceStr.toDouble()
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e("BTC Price Error: ${e.message}")
            null
        }
    }
}
