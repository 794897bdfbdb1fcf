/*
 * Immutable value record of one amount entry tied to a user, with an optional description.
 */
package com.quavenia.steprize.core.model

data class Transaction(
    val id: String,
    val userId: String,
    val amount: Double,
    val type: String,
    val description: String?,
    val createdAt: Long
)
