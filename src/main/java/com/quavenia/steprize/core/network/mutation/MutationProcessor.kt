/*
 * Applies one queued change to the Supabase backend and records the outcome in the local
 * pending-mutation table. processMutation runs executeMutation, which parses the JSON payload and
 * calls the remote increment_field function. On success the row is set to COMMITTED; on any
 * exception its retry count and error message are updated. At MAX_RETRIES the row is also marked
 * FAILED, and the Boolean result tells the caller whether the change went through.
 */
package com.quavenia.steprize.core.network.mutation

import com.quavenia.steprize.core.database.dao.PendingMutationDao
import com.quavenia.steprize.core.database.entity.PendingMutationEntity
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import timber.log.Timber

class MutationProcessor(
    private val supabaseClient: SupabaseClient,
    private val pendingMutationDao: PendingMutationDao,
) {
    /**
     * With MAX_RETRIES at 3, a row at retryCount 0 that fails is stored as 1 and stays retryable;
     * a row at 2 that fails becomes 3, which is not below 3, so it is marked FAILED.
     */
    suspend fun processMutation(mutation: PendingMutationEntity): Boolean {
        return try {
            executeMutation(mutation)
            // This runs only after the remote call returned without throwing; a throw from this
            // update also lands in the catch and counts as a failed attempt.
            pendingMutationDao.updateStatus(mutation.id, "COMMITTED")
            Timber.d("Mutation ${mutation.id} (${mutation.mutationType}) committed")
            true
        } catch (e: Exception) {
            val newRetryCount = mutation.retryCount + 1
            val error = e.message ?: "Unknown error"

            if (newRetryCount < MAX_RETRIES) {
                pendingMutationDao.updateRetryInfo(mutation.id, newRetryCount, error)
                Timber.w("Mutation ${mutation.id} (${mutation.mutationType}) failed (attempt $newRetryCount/$MAX_RETRIES): $error")
            } else {
                // Retries exhausted: mark the mutation as failed (dead-letter)
                pendingMutationDao.updateRetryInfo(mutation.id, newRetryCount, error)
                pendingMutationDao.updateStatus(mutation.id, "FAILED")
                Timber.e("Mutation ${mutation.id} (${mutation.mutationType}) failed after $MAX_RETRIES retries, moved to DLQ: $error")
            }
            false
        }
    }

    private suspend fun executeMutation(mutation: PendingMutationEntity) {
        when (mutation.mutationType) {
            "ADD_COINS", "SPEND_COINS" -> {
                val payload = Json.parseToJsonElement(mutation.payload).jsonObject
                // A missing key, a non-primitive value or a non-numeric value all end in an
                // exception, which processMutation counts as a failed attempt.
                val amount = payload["amount"]?.jsonPrimitive?.doubleOrNull
                    ?: throw IllegalArgumentException("Invalid payload: missing 'amount'")

                supabaseClient.postgrest.rpc(
                    function = "increment_field",
                    parameters = buildJsonObject {
                        put("target_table", "profiles")
                        put("field_name", "coin_balance")
                        put("row_id", mutation.entityId)
                        // Both mutation types pass the amount unchanged, so any sign is taken from
                        // the stored payload.
                        put("delta", amount)
                    }
                )
                Timber.d("Mutation ${mutation.mutationType} processed: $amount coins for user ${mutation.entityId}")
            }
            else -> {
                // Unknown types are not skipped; they fail on each attempt until the row is marked
                // FAILED.
                throw IllegalArgumentException("Unknown mutation type: ${mutation.mutationType}")
            }
        }
    }

    companion object {
        const val MAX_RETRIES = 3
        const val STATUS_COMMITTED = "COMMITTED"
        const val STATUS_FAILED = "FAILED"
    }
}
