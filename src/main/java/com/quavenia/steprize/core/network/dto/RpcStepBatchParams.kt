/*
 * Holds one user's step total for one epoch day, serialized under p_-prefixed keys as call
 * parameters.
 */
package com.quavenia.steprize.core.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RpcStepBatchParams(
    @SerialName("p_id") val pId: String,
    @SerialName("p_user_id") val pUserId: String,
    @SerialName("p_epoch_day") val pEpochDay: Long,
    @SerialName("p_steps") val pSteps: Long,
)
