package com.quavenia.steprize.ui.notifications

import kotlinx.serialization.Serializable

/**
 * Only id, title and body must be present; missing optional fields decode as null, or as unread.
 */
@Serializable
data class NotificationRowDto(
    val r_id: String,
    val r_title: String,
    val r_body: String,
    val r_created_at: String? = null,
    val r_type: String? = null,
    val r_reference_id: String? = null,
    val r_action: String? = null,
    val r_sender_name: String? = null,
    val r_is_read: Boolean = false,
)
