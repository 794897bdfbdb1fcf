/*
 * Fetches a remote JSON version manifest with a Ktor client on the OkHttp engine and decodes it
 * into UpdateInfo. checkForUpdates sends a GET to a URL made unique per call by a timestamp. It
 * decodes the body only on status 200 and returns null for 404, any other status or any thrown
 * error. The client and Json configuration are fields, so one instance serves every call.
 */
package com.quavenia.steprize.core.network

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import timber.log.Timber

class UpdateChecker(
    @ApplicationContext private val context: Context,
) {
    private companion object {
        const val VERSION_URL =
            "https://updates.example/website/version.json"
    }

    private val client = HttpClient(OkHttp)
    private val json = Json {
        // Manifest fields not in UpdateInfo are ignored instead of failing decoding.
        ignoreUnknownKeys = true
    }

    /**
     * Checks for available updates from the remote version manifest.
     *
     * Appends a timestamp query parameter to the request URL.
     *
     * @return UpdateInfo on a successful response, null otherwise.
     */
    suspend fun checkForUpdates(): UpdateInfo? {
        Timber.d("UpdateChecker: Starting update check...")
        return try {
            val timestamp = System.currentTimeMillis()
            // For example, timestamp 12345 gives VERSION_URL?t=12345, so each call requests a new
            // URL.
            val url = "$VERSION_URL?t=$timestamp"
            val response = client.get(url)
            Timber.d("UpdateChecker: HTTP status = ${response.status.value}")
            when (response.status.value) {
                404 -> {
                    Timber.w("UpdateChecker: version.json not found (404)")
                    null
                }
                200 -> {
                    val body = response.bodyAsText()
                    Timber.d("UpdateChecker: Received: $body")
                    // Malformed JSON throws here and ends in the Throwable catch as null.
                    val info = json.decodeFromString<UpdateInfo>(body)
                    Timber.d("UpdateChecker: versionCode=${info.versionCode}, versionName=${info.versionName}")
                    info
                }
                else -> {
                    Timber.e("UpdateChecker: Error checking updates - status ${response.status.value}")
                    null
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller instead of becoming null.
            throw e
        } catch (e: Throwable) {
            Timber.e("UpdateChecker: Failed: ${e.message}")
            null
        }
    }
}
