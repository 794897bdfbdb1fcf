/*
 * Data holder whose fields, ids and createdAt included, are all strings.
 */
package com.quavenia.steprize.ui.profile

data class PendingDelivery(
    val id: String, val userId: String, val userName: String, val itemType: String, val createdAt: String,
)
