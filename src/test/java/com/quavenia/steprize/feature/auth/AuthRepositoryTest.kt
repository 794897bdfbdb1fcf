package com.quavenia.steprize.feature.auth

import com.quavenia.steprize.core.network.dto.ProfileDto
import com.quavenia.steprize.testing.TestApp
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val app = TestApp()
    private val auth = app.authRepository

    @After
    fun close() = app.close()

    @Test
    fun signUpConfirmSignInAndOut_keptSessionSurvivesRestartOnlyWhenKept() = runBlocking {
        val email = "walker@example.com"
        assertTrue(auth.signUp(email, "Passw0rd1", "walker") is AuthResult.Error) // awaits the e-mailed code
        val refused = auth.signIn(email, "Passw0rd1")
        assertEquals("Please confirm your email before signing in", (refused as AuthResult.Error).message)

        assertTrue(auth.confirmOtp(email, "000000") is AuthResult.Error)
        assertTrue(auth.confirmOtp(email, app.backend.lastConfirmationCode(email)!!) is AuthResult.Success)
        app.supabase.auth.clearSession()
        assertFalse(auth.isLoggedIn())

        app.preferences.setKeepMeSignedIn(true)
        assertTrue(auth.signIn(email, "Passw0rd1") is AuthResult.Success)
        assertTrue(auth.isLoggedIn())
        val profile = app.supabase.from("profiles").select().decodeSingle<ProfileDto>()
        assertEquals("walker", profile.username)
        assertNotNull(AuthRepository(app.newClient()).getCurrentSession())

        app.preferences.setKeepMeSignedIn(false)
        assertNull(AuthRepository(app.newClient()).getCurrentSession())

        auth.signOut()
        assertFalse(auth.isLoggedIn())
    }

    @Test
    fun usernameTakenAndWrongPasswordAreRefused() = runBlocking {
        app.signedInUser("first@example.com", "runner")
        assertTrue(app.profileRepository.isUsernameTaken("runner"))
        assertFalse(app.profileRepository.isUsernameTaken("someone_else"))

        auth.signOut()
        val wrong = auth.signIn("first@example.com", "WrongPass1")
        assertTrue(wrong is AuthResult.Error)
        assertFalse(auth.isLoggedIn())
    }
}
