/*
 * Holds one wheel reward decoded from JSON and copies it into a database entity; a missing
 * shoe_config_id key decodes as null.
 */
package com.quavenia.steprize.core.network.dto

import com.quavenia.steprize.core.database.entity.WheelRewardEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WheelRewardDto(
    val id: String,
    val name: String,
    val type: String,
    val amount: Double,
    val probability: Double,
    val color: String,
    @SerialName("shoe_config_id") val shoeConfigId: String? = null,
) {
    /**
     * Each field maps one to one with no conversion, so a null shoeConfigId stays null in the
     * entity.
     */
    fun toEntity() = WheelRewardEntity(
        id = id,
        name = name,
        type = type,
        amount = amount,
        probability = probability,
        color = color,
        shoeConfigId = shoeConfigId,
    )
}
