/*
 * Carries decoded streak values; each field falls back to zero when its key is absent.
 */
package com.quavenia.steprize.ui.profile

import kotlinx.serialization.Serializable

@Serializable
internal data class StreakResultDto(
    val current_streak: Int = 0,
    val longest_streak: Int = 0,
    val last_active_epoch_day: Long = 0L
)
