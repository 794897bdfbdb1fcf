/*
 * Wraps Supabase email authentication (OTP confirm and resend, password reset, sign-in, sign-up,
 * sign-out and session checks) and runs each call on the IO dispatcher. Most account actions catch
 * exceptions and return AuthResult.Success or AuthResult.Error, carrying the exception message or
 * a fallback text. The two session reads share one mutex and send failures to
 * handleRefreshTokenError, which clears the local session when the message looks like a spent or
 * invalid refresh token. Sign-in and sign-up judge success by whether a session exists right after
 * the call. signOut catches nothing, so its failures reach the caller.
 */
package com.quavenia.steprize.feature.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import timber.log.Timber

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.SignOutScope
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.exceptions.RestException

class AuthRepository(
    private val supabaseClient: SupabaseClient,
) {

    /**
     * Only getCurrentSession and isLoggedIn take this lock, so those two session reads never
     * overlap; the other methods run without it.
     */
    private val sessionMutex = Mutex()

    /**
     * The getter reads supabaseClient.auth again on each access instead of keeping a reference.
     */
    private val auth: Auth
        get() = supabaseClient.auth

    /**
     * Handles "Refresh Token Already Used" errors globally.
     * Triggers session clearing if a fatal token error is detected.
     */
    private suspend fun handleRefreshTokenError(e: Exception) {
        // A null message becomes empty, so every contains check below simply fails. For example, a
        // RestException whose message includes "Refresh Token" and "Already Used" counts as a
        // token error.
        val message = e.message ?: ""
        // Only the "refresh token" match needs a RestException; "already used" and "invalid_grant"
        // match any exception type. All three matches ignore case.
        val isTokenError =
            (e is RestException && message.contains("refresh token", ignoreCase = true)) ||
                message.contains("already used", ignoreCase = true) ||
                message.contains("invalid_grant", ignoreCase = true)

        if (isTokenError) {
            Timber.e("Critical Auth Error: Session invalidated. Clearing...")
            // A failure to clear is only logged and not rethrown, so callers still get their
            // normal null or false result.
            try {
                auth.clearSession()
            } catch (e: Exception) {
                Timber.e("Failed to clear session")
            }
        }
    }

    /**
     * Confirm OTP code
     */
    suspend fun confirmOtp(
        email: String,
        token: String,
    ): AuthResult<Any?> = withContext(Dispatchers.IO) {
        try {
            // The verify result is discarded, so success carries Unit rather than the user.
            auth.verifyEmailOtp(OtpType.Email.EMAIL, email, token)
            AuthResult.Success(Unit)
        } catch (e: Exception) {
            AuthResult.Error(e.message ?: "OTP verification failed")
        }
    }

    /**
     * Get current session
     */
    suspend fun getCurrentSession(): AuthSession? = withContext(Dispatchers.IO) {
        sessionMutex.withLock {
            try {
                // runCatching turns any failure of currentSessionOrNull into null. The outer
                // catch, and so handleRefreshTokenError, runs only if building the AuthSession
                // throws.
                runCatching { auth.currentSessionOrNull() }.getOrNull()?.let { session ->
                    AuthSession(
                        user = session.user,
                        accessToken = session.accessToken
                    )
                }
            } catch (e: Exception) {
                handleRefreshTokenError(e)
                null
            }
        }
    }

    suspend fun isLoggedIn(): Boolean = withContext(Dispatchers.IO) {
        sessionMutex.withLock {
            try {
                // Unlike getCurrentSession, this method inspects the failure. A Throwable that is
                // not an Exception is wrapped so the handler still runs, but the wrapper's message
                // matches no token pattern, so nothing is cleared.
                val result = runCatching { auth.currentSessionOrNull() }
                if (result.isFailure) {
                    val error = result.exceptionOrNull()
                    handleRefreshTokenError(error as? Exception ?: Exception("Unknown auth error"))
                    false
                } else {
                    // Logged in means a session exists and carries its user.
                    result.getOrNull()?.user != null
                }
            } catch (e: Exception) {
                handleRefreshTokenError(e)
                false
            }
        }
    }

    /**
     * Resend OTP
     */
    suspend fun resendOtp(email: String): AuthResult<Any?> = withContext(Dispatchers.IO) {
        try {
            // The resend uses the SIGNUP type, while confirmOtp verifies with the EMAIL type.
            auth.resendEmail(OtpType.Email.SIGNUP, email)
            AuthResult.Success(Unit)
        } catch (e: Exception) {
            AuthResult.Error(e.message ?: "Failed to resend OTP")
        }
    }

    /**
     * Send password reset email
     */
    suspend fun sendPasswordResetEmail(email: String): AuthResult<Any?> = withContext(Dispatchers.IO) {
        try {
            // Success here only means the request did not throw.
            auth.resetPasswordForEmail(email)
            AuthResult.Success(Unit)
        } catch (e: Exception) {
            AuthResult.Error(e.message ?: "Failed to send password reset email")
        }
    }

    /**
     * Sign in with email and password
     */
    suspend fun signIn(
        email: String,
        password: String,
    ): AuthResult<Any?> = withContext(Dispatchers.IO) {
        try {
            // Email provider sign-in; the block fills in the credentials
            auth.signInWith(Email) {
                this.email = email
                this.password = password
            }
            // If signInWith returns without a session, return@withContext leaves the whole block
            // with this error instead of a success.
            val session = auth.currentSessionOrNull()
                ?: return@withContext AuthResult.Error("Invalid login credentials. Please create an account or verify your credentials.")
            AuthResult.Success(session.user)
        } catch (e: Exception) {
            val message = e.message ?: "Sign in failed"
            // For example, the message "Email not confirmed" is replaced with the friendlier text;
            // any other message passes through unchanged.
            if (message.contains("Email not confirmed", ignoreCase = true)) {
                AuthResult.Error("Please confirm your email before signing in")
            } else {
                AuthResult.Error(message)
            }
        }
    }

    /**
     * Sign out
     */
    suspend fun signOut() {
        withContext(Dispatchers.IO) {
            // LOCAL scope ends the session on this device only.
            auth.signOut(SignOutScope.LOCAL)
        }
    }

    /**
     * Sign up with email and password
     */
    suspend fun signUp(
        email: String,
        password: String,
        username: String,
    ): AuthResult<Any?> = withContext(Dispatchers.IO) {
        try {
            auth.signUpWith(Email) {
                this.email = email
                this.password = password
                // Add username and display_name to user metadata
                data = buildJsonObject {
                    put("username", username)
                    // display_name is given the same value as username.
                    put("display_name", username) // Use same value for display name
                }
            }
            // Check if a session exists immediately after signUp
            val immediateSession = auth.currentSessionOrNull()

            // When no session comes back, for example while email confirmation is pending, a
            // registration the server accepted is still returned as an Error. Callers cannot tell
            // it from a failure by type alone.
            if (immediateSession != null) {
                AuthResult.Success(immediateSession.user)
            } else {
                AuthResult.Error("Registration submitted. Check your email to confirm your account.")
            }
        } catch (e: Exception) {
            AuthResult.Error(e.message ?: "Registration failed")
        }
    }
}
