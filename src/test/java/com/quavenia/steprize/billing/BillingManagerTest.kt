package com.quavenia.steprize.billing

import android.app.Activity
import com.quavenia.steprize.testing.TestApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    private val app = TestApp()

    @After
    fun close() = app.close()

    @Test
    fun withoutPlayTheProFlowAnswersUnpaidAndGrantsNothing() = runBlocking {
        val me = app.signedInUser("buyer@example.com", "buyer")
        val billing = BillingManager(app.context, app.profileRepository, app.supabase)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        billing.launchBillingFlow(activity, "STEPRIZE_pro_sub", isSubscription = true)
        ShadowLooper.idleMainLooper()

        assertNull(withTimeoutOrNull(1_000) { billing.purchaseSuccessEvent.first() })
        assertFalse(billing.isPro.value)
        assertNull(shadowOf(activity).nextStartedActivity)
        val row = app.backend.rows("profiles").first { it["id"]?.jsonPrimitive?.content == me }
        assertEquals(false, row["is_pro"]!!.jsonPrimitive.boolean)
    }
}
