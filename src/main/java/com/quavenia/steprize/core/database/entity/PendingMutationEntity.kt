/*
 * Room row in pending_mutations that describes one queued change to an entity; createdAt defaults
 * to the moment the object is built, and retryCount starts at zero.
 */
package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pending_mutations")
data class PendingMutationEntity(
    @PrimaryKey val id: String,
    val entityType: String,
    val entityId: String,
    val mutationType: String,
    val payload: String,
    val sequenceNumber: Long,
    val status: String,
    val createdAt: Long = System.currentTimeMillis(),
    val retryCount: Int = 0,
    val lastError: String? = null
)
