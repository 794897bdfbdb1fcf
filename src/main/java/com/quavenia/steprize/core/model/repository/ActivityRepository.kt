/*
 * Declares the contract for quests and the reward wheel. It reads active quests, a user's
 * completed quest ids, wheel rewards and spins, and claims rewards for a user, with every call
 * reporting failure through Result.
 */
package com.quavenia.steprize.core.model.repository

import com.quavenia.steprize.core.model.Quest
import com.quavenia.steprize.core.model.UserSpins
import com.quavenia.steprize.core.model.WheelReward

/**
 * Failures come back through Result.
 */
interface ActivityRepository {
    suspend fun getActiveQuests(): Result<List<Quest>>
    suspend fun getCompletedQuestIds(userId: String): Result<Set<String>>
    suspend fun claimQuestReward(userId: String, quest: Quest): Result<Unit>
    
    // Reward wheel
    suspend fun getWheelRewards(): Result<List<WheelReward>>
    suspend fun getUserSpins(userId: String): Result<UserSpins>
    /**
     * spinType is a free-form String that is passed straight through; this contract sets no
     * allowed values.
     */
    suspend fun claimWheelReward(userId: String, rewardId: String, spinType: String): Result<Unit>
    suspend fun incrementAdSpin(userId: String): Result<Unit>
}
