/*
 * Joins each inventory row to the shoe it points at so one query result holds both, then flattens
 * the pair into a single domain item with the shoe in its domain form.
 */
package com.quavenia.steprize.core.database.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.quavenia.steprize.core.model.UserInventoryItem

data class UserInventoryWithShoe(
    @Embedded
    val inventory: UserInventoryEntity,

    @Relation(
        parentColumn = "shoeId",
        entityColumn = "id"
    )
    val shoe: ShoeEntity
) {
    /**
     * isSynced and lastModified are not carried into the domain item.
     */
    fun toDomain(): UserInventoryItem {
        return UserInventoryItem(
            id = inventory.id,
            userId = inventory.userId,
            shoe = shoe.toDomain(),
            currentDurability = inventory.currentDurability,
            acquiredAt = inventory.acquiredAt,
            activatedAt = inventory.activatedAt,
            isActive = inventory.isActive,
            expiresAt = inventory.expiresAt,
            dailyUsesCount = inventory.dailyUsesCount,
            lastUseDay = inventory.lastUseDay,
            totalUsesCount = inventory.totalUsesCount
        )
    }
}
