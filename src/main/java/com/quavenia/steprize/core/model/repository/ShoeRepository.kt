/*
 * Declares operations for the shoe catalog, per-user inventory, step earnings, repair and chrono
 * boost. The catalog and inventory are Flows. Single-shoe lookups return nullable values instead
 * of Result, and the calls that change state return Result. The two chrono boost getters are
 * plain, non-suspend reads of local state.
 */
package com.quavenia.steprize.core.model.repository

import com.quavenia.steprize.core.model.Shoe
import com.quavenia.steprize.core.model.UserInventoryItem
import kotlinx.coroutines.flow.Flow

interface ShoeRepository {
    fun getShoesCatalog(): Flow<List<Shoe>>
    fun getUserInventory(userId: String): Flow<List<UserInventoryItem>>
    suspend fun getActiveShoe(userId: String): UserInventoryItem?
    suspend fun getShoeById(shoeId: String): Shoe?
    suspend fun purchaseShoe(userId: String, shoeId: String): Result<Unit>
    /**
     * activatedAt is supplied by the caller, so the activation time comes from the caller's clock.
     */
    suspend fun setActiveShoe(userId: String, inventoryId: String, activatedAt: Long): Result<Unit>
    suspend fun updateShoeRepairStatus(inventoryId: String, newDurability: Int): Result<Unit>
    suspend fun deleteExpiredShoes(userId: String): Result<Unit>
    /**
     * On success, the Result carries a Double computed from the given step count.
     */
    suspend fun calculateAndCreditEarnings(userId: String, steps: Long): Result<Double>
    suspend fun syncInventory(userId: String): Result<Unit>
    /**
     * maxRetries defaults to 3 and delayMs to 15000 (15 seconds); these apply only when callers
     * omit the arguments.
     */
    suspend fun retrySyncInventory(userId: String, maxRetries: Int = 3, delayMs: Long = 15000L): Result<Unit>
    // Synchronous local state
    fun getChronoBoostCount(): Int
    fun getChronoBoostExpiry(): Long?
    // Repair shop
    suspend fun getShoesReadyForRepair(userId: String): List<UserInventoryItem>
    suspend fun repairShoe(inventoryId: String, cost: Double): Result<Unit>
    // Shoe boost logic
    suspend fun activateChronoBoost(userId: String): Result<Unit>
}
