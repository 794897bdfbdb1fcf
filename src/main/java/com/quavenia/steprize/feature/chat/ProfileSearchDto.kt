/*
 * Maps a profile search result from JSON; a missing username decodes as null.
 */
package com.quavenia.steprize.feature.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSearchDto(
    @SerialName("id")
    val id: String,
    @SerialName("username")
    val username: String? = null,
)
