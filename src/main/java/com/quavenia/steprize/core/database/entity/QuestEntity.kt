/*
 * Stores a quest as one row of the Room table "quests", keyed by id, and maps it to and from the
 * domain Quest field for field.
 */
package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavenia.steprize.core.model.Quest

@Entity(tableName = "quests")
data class QuestEntity(
    @PrimaryKey val id: String,
    val title: String,
    val description: String?,
    val targetSteps: Long,
    val rewardCoins: Double,
    val isActive: Boolean
) {
    /**
     * Passes fields by position, so this order must match Quest's constructor parameters;
     * reordering those parameters could silently swap values of matching types.
     */
    fun toDomain() = Quest(id, title, description, targetSteps, rewardCoins, isActive)
    
    companion object {
        fun fromDomain(quest: Quest) = QuestEntity(
            id = quest.id,
            title = quest.title,
            description = quest.description,
            targetSteps = quest.targetSteps,
            rewardCoins = quest.rewardCoins,
            isActive = quest.isActive
        )
    }
}
