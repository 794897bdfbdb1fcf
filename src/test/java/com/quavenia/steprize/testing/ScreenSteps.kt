package com.quavenia.steprize.testing

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Steps of the screen tests with room for a loaded machine; a step that times out prints the screen.

private const val SLOW_MILLIS = 45_000L

/**
 * Waits for [text]. Robolectric's clock stands still unless moved, so each poll moves it on a little:
 * the app's own time-outs (e.g. the 5 s start-up session check) then fire as they do on a device.
 */
fun RunningApp.await(text: String, substring: Boolean = false, timeoutMillis: Long = SLOW_MILLIS) {
    try {
        compose.waitUntil(timeoutMillis) {
            compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() ||
                false.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
    } catch (e: Throwable) {
        println("Waiting for \"$text\" on:\n" + compose.onRoot().printToString())
        throw e
    }
}

fun RunningApp.tap(text: String, substring: Boolean = false) {
    await(text, substring)
    node(text, substring).apply { runCatching { performScrollTo() } }.performClick()
    compose.waitForIdle()
}

/** Taps the last node showing [text] (the button where a title shows the same words). */
fun RunningApp.tapLast(text: String) {
    await(text)
    compose.onAllNodesWithText(text).onLast().apply { runCatching { performScrollTo() } }.performClick()
    compose.waitForIdle()
}

fun RunningApp.signInAs(email: String, password: String = RunningApp.PASSWORD) {
    await("Sign in")
    type("Email", email)
    type("Password", password)
    tapLast("Sign in")
    await("Home")
}
