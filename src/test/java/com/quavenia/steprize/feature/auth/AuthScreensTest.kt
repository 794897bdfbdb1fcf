package com.quavenia.steprize.feature.auth

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextClearance
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.testing.await
import com.quavenia.steprize.testing.tap
import com.quavenia.steprize.testing.tapLast
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    @get:Rule
    val app = RunningApp {
        if (backend.rows("profiles").none { it["username"].toString().contains("walker") }) account("walker@example.com", "walker")
    }

    private fun fillSignUp(username: String, email: String) {
        app.tap("New user? Create an account")
        app.await("Create account")
        if (username.isNotEmpty()) app.type("Username", username)
        app.type("Email address", email)
        app.type("Password", RunningApp.PASSWORD)
        app.type("Confirm password", RunningApp.PASSWORD)
        app.tapLast("Sign up")
    }

    @Test
    fun aNewUserRegistersConfirmsTheCodeAndReachesTheReferralPromptThenTheDashboard() {
        fillSignUp("newbie", "newbie@example.com")
        app.await("Confirm your email")
        val code = app.backend.lastConfirmationCode("newbie@example.com")!!
        app.type("Confirm your email", code)
        app.tapLast("Confirm your email")
        app.await("Were you invited?")
        app.tapLast("Skip")
        app.await("Home")
        app.await("Steps today")
    }

    @Test
    fun aBannedUserLandsOnTheBannedScreen() {
        val id = app.account("rogue@example.com", "rogue")
        app.setRow("profiles", id, "is_banned" to true, "banned_until" to null)
        app.await("Sign in")
        app.type("Email", "rogue@example.com")
        app.type("Password", RunningApp.PASSWORD)
        app.tapLast("Sign in")
        app.await("Account suspended")
        app.await("Your account has been suspended for breaking the rules.")
    }

    @Test
    fun aMissingUsernameOnSignUpShowsItsError() {
        fillSignUp("", "nameless@example.com")
        app.await("Please enter a username")
        assertTrue(app.backend.lastConfirmationCode("nameless@example.com") == null)
    }

    @Test
    fun aWrongPasswordAndAnEmptyEmailShowTheirMessages() {
        app.await("Sign in")
        app.type("Email", "walker@example.com")
        app.type("Password", "WrongPass9")
        app.tapLast("Sign in")
        app.await("Invalid email or password")
        app.compose.onAllNodes(hasSetTextAction() and hasText("Email", substring = true)).onFirst().performTextClearance()
        app.tapLast("Sign in")
        app.await("Please enter your email")
    }

    @Test
    fun aPasswordResetRequestReachesTheBackend() {
        app.tap("Forgot password?")
        app.await("Reset password")
        app.type("Email address", "walker@example.com")
        app.tap("RESET PASSWORD")
        app.await("Reset link sent. Check your email.")
        assertEquals("walker@example.com", app.backend.lastPasswordResetEmail)
    }
}
