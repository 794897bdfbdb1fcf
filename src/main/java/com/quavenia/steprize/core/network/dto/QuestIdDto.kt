/*
 * Wraps a single quest id, serialized under the key quest_id.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestIdDto(
    @SerialName("quest_id") val questId: String,
)
