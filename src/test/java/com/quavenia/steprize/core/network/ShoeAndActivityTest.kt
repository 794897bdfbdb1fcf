package com.quavenia.steprize.core.network

import com.quavenia.steprize.core.model.ConfigConstants
import com.quavenia.steprize.testing.TestApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoeAndActivityTest {
    private val app = TestApp()

    @After
    fun close() = app.close()

    @Test
    fun aBoughtShoeIsActivatedUpToItsDailyLimit() = runBlocking {
        val me = app.signedInUser("shoes@example.com", "shoes")
        val shoes = app.shoeRepository
        assertTrue(shoes.purchaseShoe(me, "nitro_starter").isSuccess)
        val item = shoes.getUserInventory(me).first { it.isNotEmpty() }.single()
        assertEquals("nitro_starter", item.shoe.id)

        repeat(5) { assertTrue(shoes.setActiveShoe(me, item.id, System.currentTimeMillis()).isSuccess) }
        val active = shoes.getActiveShoe(me)!!
        assertEquals(item.id, active.id)
        assertEquals(5, active.dailyUsesCount)
        assertFalse(shoes.setActiveShoe(me, item.id, System.currentTimeMillis()).isSuccess)
        assertTrue(shoes.purchaseShoe(me, "no_such_shoe").isFailure)
    }

    @Test
    fun aWheelSpinCreditsItsRewardAndIsRecorded() = runBlocking {
        val me = app.signedInUser("wheel@example.com", "wheel")
        assertTrue(app.activityRepository.claimWheelReward(me, "r3", "FREE").isSuccess)
        assertEquals(50.0, app.profileRepository.getProfileFlow(me).first()!!.coinBalance, 0.0)
        val spins = app.backend.rows("user_spins").single()
        assertEquals(1, spins["total_spins_used"]!!.jsonPrimitive.int)
        assertEquals(1, app.activityRepository.getUserSpins(me).getOrThrow().totalSpinsUsed)
    }

    @Test
    fun aClaimedQuestIsRecordedOnce() = runBlocking {
        val me = app.signedInUser("quest@example.com", "quest")
        val quest = ConfigConstants.HARDCODED_QUESTS.first()
        assertTrue(app.activityRepository.getCompletedQuestIds(me).getOrThrow().isEmpty())
        assertTrue(app.activityRepository.claimQuestReward(me, quest).isSuccess)
        assertEquals(setOf(quest.id), app.activityRepository.getCompletedQuestIds(me).getOrThrow())
        app.activityRepository.claimQuestReward(me, quest)
        assertEquals(1, app.backend.rows("user_quests").size)
    }

    @Test
    fun aRewardTheServerDoesNotRecordIsNotCredited() = runBlocking {
        val me = app.signedInUser("refused@example.com", "refused")
        suspend fun balance() = app.profileRepository.getProfileFlow(me).first()?.coinBalance ?: 0.0
        app.backend.update("profiles", "id", me, buildJsonObject { put("is_banned", true) })
        assertTrue(app.activityRepository.claimWheelReward(me, "r3", "FREE").isFailure)
        assertEquals(0.0, balance(), 0.0)

        app.backend.stop()
        assertTrue(app.activityRepository.claimQuestReward(me, ConfigConstants.HARDCODED_QUESTS.first()).isFailure)
        assertEquals(0.0, balance(), 0.0)
    }

    @Test
    fun aReferralCodeIsAppliedOnceAndRefusedTheSecondTime() = runBlocking {
        val friend = app.signedInUser("friend@example.com", "friend")
        val code = app.profileRepository.getReferralDashboard(friend).getOrThrow().referralCode!!
        app.authRepository.signOut()
        app.signedInUser("newbie@example.com", "newbie")

        assertEquals(true, app.profileRepository.applyReferralCode(code, "device-1").getOrNull())
        assertEquals(false, app.profileRepository.applyReferralCode(code, "device-1").getOrNull())
        assertEquals(1, app.backend.rows("profiles").count { it["referred_by"]?.jsonPrimitive?.content == friend })
    }
}
