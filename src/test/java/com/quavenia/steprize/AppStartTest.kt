package com.quavenia.steprize

import android.content.ContextWrapper
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.network.di.NetworkModule_ProvideSupabaseClientFactory
import com.quavenia.steprize.testing.RunningApp
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import com.quavenia.steprize.testing.await

/**
 * The start: MainActivity with the backend stand-in running; the first screen is saved as
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    @get:Rule
    val app = RunningApp()

    @Test
    fun startsOnTheSignInScreen() {
        app.await("Sign in")
        val image = app.compose.onRoot().captureToImage().asAndroidBitmap()
        File("target/screenshots").mkdirs()
        File("target/screenshots/start.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aBuildWithoutTheBackendConfigGetsNoClientInsteadOfACrash() {
        val context = object : ContextWrapper(app.compose.activity.applicationContext) {
            override fun getPackageName() = "com.example.noconfig"
        }
        assertNull(NetworkModule_ProvideSupabaseClientFactory.provideSupabaseClient(context, PreferenceManager(context)))
    }
}
