/*
 * Stores transactions in the Room table "transactions" and converts them to and from the
 * Transaction domain model. The isSynced and lastModified columns exist only on the row, and the
 * domain model does not carry them.
 */
package com.quavenia.steprize.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quavenia.steprize.core.model.Transaction

@Entity(tableName = "transactions")
data class TransactionEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val amount: Double,
    val type: String,
    val description: String?,
    val createdAt: Long,
    val isSynced: Boolean = false,
    val lastModified: Long = System.currentTimeMillis()
) {
    fun toDomain(): Transaction {
        return Transaction(
            id = id,
            userId = userId,
            amount = amount,
            type = type,
            description = description,
            createdAt = createdAt
        )
    }

    companion object {
        /**
         * Every row built here starts with isSynced false and lastModified set to the current time
         * in milliseconds, because the domain model has neither value.
         */
        fun fromDomain(domain: Transaction): TransactionEntity {
            return TransactionEntity(
                id = domain.id,
                userId = domain.userId,
                amount = domain.amount,
                type = domain.type,
                description = domain.description,
                createdAt = domain.createdAt
            )
        }
    }
}
