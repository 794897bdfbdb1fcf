package com.quavenia.steprize

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import com.quavenia.steprize.stubs.backend.BackendStandIn
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: MainActivity with the backend stand-in running; the first screen is saved as
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStartTest {
    private val backend = BackendStandIn().start().also {
        BuildConfig.SUPABASE_URL = it.url
        BuildConfig.SUPABASE_ANON_KEY = it.anonKey
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = backend.stop()

    @Test
    fun startsOnTheSignInScreen() {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sign in", substring = true).fetchSemanticsNodes().isNotEmpty() }
        val image = compose.onRoot().captureToImage().asAndroidBitmap()
        File("target/screenshots").mkdirs()
        File("target/screenshots/start.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
