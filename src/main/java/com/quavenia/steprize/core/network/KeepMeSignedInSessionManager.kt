/*
 * Implements the Supabase SessionManager by storing the UserSession as JSON in private
 * SharedPreferences, gated by the keep-me-signed-in preference. While that preference is off,
 * saving is skipped and loading throws NoSessionFoundException. Deleting removes the stored entry
 * whatever the preference says. A stored value that fails to decode is removed and reported as no
 * session.
 */
package com.quavenia.steprize.core.network

import android.content.Context
import android.content.SharedPreferences
import com.quavenia.steprize.core.common.PreferenceManager
import kotlinx.serialization.json.Json
import timber.log.Timber
import io.github.jan.supabase.auth.SessionManager
import io.github.jan.supabase.auth.exception.NoSessionFoundException
import io.github.jan.supabase.auth.user.UserSession

/**
 * Persists the auth session only while "keep me signed in" is enabled.
 */
class KeepMeSignedInSessionManager(
    context: Context,
    private val preferenceManager: PreferenceManager
) : SessionManager {

    companion object {
        private const val SHARED_PREFS_NAME = "steprize_supabase_session"
        private const val SESSION_KEY = "session"
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * ignoreUnknownKeys lets stored JSON with extra fields still decode, and encodeDefaults writes
     * default-valued fields so the saved JSON includes them.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    override suspend fun saveSession(session: UserSession) {
        if (preferenceManager.isKeepMeSignedIn()) {
            try {
                val serialized = json.encodeToString<UserSession>(session)
                // Serialization failures are caught and only logged, so the caller never sees a
                // save error.
                prefs.edit().putString(SESSION_KEY, serialized).apply()
                Timber.d("Session saved for user ${session.user?.id}")
            } catch (e: Exception) {
                Timber.e("Failed to serialize session: ${e.message}")
            }
        } else {
            Timber.d("saveSession skipped — rememberMe is false")
        }
    }

    override suspend fun loadSession(): UserSession {
        if (!preferenceManager.isKeepMeSignedIn()) {
            Timber.d("loadSession skipped — rememberMe is false")
            throw NoSessionFoundException()
        }
        // A missing key is reported the same way as a disabled preference.
        val serialized = prefs.getString(SESSION_KEY, null) ?: throw NoSessionFoundException()
        return try {
            val session = json.decodeFromString<UserSession>(serialized)
            Timber.d("Session loaded for user ${session.user?.id}")
            session
        } catch (e: Exception) {
            Timber.w("Failed to deserialize session, clearing: ${e.message}")
            // Removing the undecodable entry means the next load finds no key instead of failing
            // to decode the same data again.
            prefs.edit().remove(SESSION_KEY).apply()
            throw NoSessionFoundException()
        }
    }

    override suspend fun deleteSession() {
        // This is not gated by the preference, so signing out after turning it off still clears a
        // session saved earlier.
        prefs.edit().remove(SESSION_KEY).apply()
        Timber.d("Session deleted from local storage")
    }
}
