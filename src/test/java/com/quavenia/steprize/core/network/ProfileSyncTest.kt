package com.quavenia.steprize.core.network

import com.quavenia.steprize.testing.TestApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileSyncTest {
    private val app = TestApp()
    private val profiles = app.profileRepository

    @After
    fun close() = app.close()

    private fun serverCoins(userId: String) =
        app.backend.rows("profiles").first { it["id"]?.jsonPrimitive?.content == userId }["coin_balance"]!!.jsonPrimitive.double

    @Test
    fun profileSyncsDownAndACoinChangeGoesUpThroughTheQueue() = runBlocking {
        val me = app.signedInUser("coins@example.com", "coins")
        app.backend.update("profiles", "id", me, buildJsonObject { put("coin_balance", 500.0) })
        assertTrue(profiles.syncProfile(me).isSuccess)
        assertEquals(500.0, profiles.getProfileFlow(me).first()!!.coinBalance, 0.0)

        val before = app.syncRequests.count
        assertTrue(profiles.addCoins(me, 25.0).isSuccess)
        assertEquals(525.0, profiles.getProfileFlow(me).first()!!.coinBalance, 0.0)
        assertTrue(app.syncRequests.count > before)
        assertEquals(1, app.database.pendingMutationDao().getPendingMutations().size)

        assertTrue(profiles.syncPendingData().isSuccess)
        assertTrue(app.database.pendingMutationDao().getPendingMutations().isEmpty())
        assertEquals(525.0, serverCoins(me), 0.0)
    }

    @Test
    fun aMutationTheServerRefusesIsDeadLetteredAfterItsRetries() = runBlocking {
        val other = app.signedInUser("other@example.com", "other")
        app.authRepository.signOut()
        app.signedInUser("me@example.com", "me")

        profiles.addCoins(other, 10.0) // not this user's row: the backend refuses it
        repeat(2) {
            profiles.syncPendingData()
            assertEquals(1, app.database.pendingMutationDao().getPendingMutations().size)
        }
        profiles.syncPendingData()
        assertTrue(app.database.pendingMutationDao().getPendingMutations().isEmpty())
        val dead = app.database.pendingMutationDao().getDeadLetterMutations().single()
        assertEquals(3, dead.retryCount)
        assertEquals(0.0, serverCoins(other), 0.0)
    }
}
