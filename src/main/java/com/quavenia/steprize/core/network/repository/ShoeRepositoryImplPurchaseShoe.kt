/*
 * Records a shoe purchase for a user, after two special cases: counting an ad view, and a daily
 * cap on one item. It finds the shoe in the local database or the hardcoded catalog, upserts it,
 * writes a new inventory row and triggers a sync. Any error, including the limit and not-found
 * exceptions, comes back as a failed Result.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.database.entity.ShoeEntity
import com.quavenia.steprize.core.model.ConfigConstants

internal suspend fun ShoeRepositoryImpl.purchaseShoe(shoeId: String, userId: String): Result<Unit> {
        return runCatching {
            // Handle Ad views
            if (shoeId == "AD_INCREMENT") {
                profileDao.incrementAdViews(userId)
                dataSyncManager.triggerSync()
                // The return is non-local because runCatching is inline, so it leaves purchaseShoe
                // directly and skips all shoe handling.
                return Result.success(Unit)
            }

            // Nitro Starter Guard
            if (shoeId == "nitro_starter") {
                // A count of 0 to 4 passes and is then incremented, so the sixth claim in a day
                // throws.
                if (preferenceManager.getNitroClaimsToday() >= 5) throw Exception("Daily limit of 5 Nitro Starter claims reached.")
                preferenceManager.incrementNitroClaimsToday()
            }

            // Get the shoe to insert/upsert it
            val shoe = try {
                // Any database error is swallowed so the lookup falls back to the hardcoded list.
                shoeDao.getShoe(shoeId)?.toDomain()
            } catch (e: Exception) {
                null
            } ?: ConfigConstants.HARDCODED_SHOES.find { it.id == shoeId } ?: throw Exception("Shoe not found")

            // Make sure the shoe exists locally before adding it to the inventory
            shoeDao.insertShoes(listOf(ShoeEntity.fromDomain(shoe)))

            val id = java.util.UUID.randomUUID().toString()
            val now = System.currentTimeMillis()
            
            val isConsumable = (shoeId == "nitro_starter")
            val isChronoGlass = (shoeId == "chrono_glass")
            
            // For example, now = 0 gives 1,800,000 ms (30 minutes) for the starter and
            // 2,419,200,000 ms (28 days) for chrono glass.
            val expiresAt = when {
                isConsumable -> now + 1800000L // 30 minutes
                isChronoGlass -> now + 2419200000L // 4 weeks
                else -> null
            }

            val shouldBeActive = isConsumable || isChronoGlass
            if (shouldBeActive) {
                // Clearing the user's other active shoes first leaves the new item as the only
                // active one.
                userInventoryDao.deactivateAllShoes(userId)
            }

            val newItem = com.quavenia.steprize.core.database.entity.UserInventoryEntity(
                id = id,
                profileId = userId,
                shoeId = shoeId,
                durability = 100,
                purchasedAt = now,
                activatedAt = if (shouldBeActive) now else null,
                expiresAt = expiresAt,
                isActive = shouldBeActive,
                progressionPhase = if (shouldBeActive) 1 else 0,
                dayCounter = if (shouldBeActive) java.time.LocalDate.now(java.time.ZoneId.systemDefault()).toEpochDay() else 0L,
                isPendingSync = false,
                lastUpdated = now
            )
            
            userInventoryDao.insertInventory(listOf(newItem))
            dataSyncManager.triggerSync()
        }
    }
