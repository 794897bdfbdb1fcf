/*
 * Stores wheel reward definitions in the wheel_rewards table and maps them to and from the domain
 * WheelReward by copying each field across unchanged, with no conversion in either direction.
 */
package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavenia.steprize.core.model.WheelReward

@Entity(tableName = "wheel_rewards")
data class WheelRewardEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val type: String,
    val amount: Double,
    val probability: Double,
    val color: String,
    val shoeConfigId: String? = null
) {
    /**
     * The type stays a plain String here, and amount and probability are passed through without
     * any range check or parsing.
     */
    fun toDomain(): WheelReward {
        return WheelReward(
            id = id,
            name = name,
            type = type,
            amount = amount,
            probability = probability,
            color = color,
            shoeConfigId = shoeConfigId
        )
    }

    companion object {
        /**
         * Builds the row to store for a reward; a null shoeConfigId is stored as null.
         */
        fun fromDomain(reward: WheelReward): WheelRewardEntity {
            return WheelRewardEntity(
                id = reward.id,
                name = reward.name,
                type = reward.type,
                amount = reward.amount,
                probability = reward.probability,
                color = reward.color,
                shoeConfigId = reward.shoeConfigId
            )
        }
    }
}
