/*
 * Reads and changes the signed-in user's redemptions of catalog items on a Supabase backend, using
 * PostgREST table queries and stored procedures. getRedemptions polls the redemptions table for
 * that user and emits each list it fetches successfully. redeemItem checks the local catalog and
 * the profile's coin balance, deducts coins through an RPC, then inserts a pending redemption row.
 * cancelRedemption passes the whole operation to a server procedure. Both write methods run on the
 * IO dispatcher and turn any thrown exception into a failed Result.
 */
package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.model.ConfigConstants
import com.quavenia.steprize.core.model.Redemption
import com.quavenia.steprize.core.model.repository.RedemptionRepository
import com.quavenia.steprize.core.network.dto.ProfileDto
import com.quavenia.steprize.core.network.dto.RedemptionDto
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.rpc
import java.util.UUID
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

class SupabaseRedemptionRepository(
    private val supabaseClient: SupabaseClient,
) : RedemptionRepository {

    // Polls the current user's redemptions every three seconds.
    override fun getRedemptions(): Flow<List<Redemption>> = flow {
        // With no signed-in user the flow completes without emitting. The id is read once, so a
        // running collector never sees a later sign-in or account switch.
        val userId = supabaseClient.auth.currentUserOrNull()?.id ?: return@flow
        while (true) {
            val redemptions = try {
                supabaseClient.postgrest["redemptions"]
                    .select(columns = Columns.ALL) { filter { eq("user_id", userId) } }
                    .decodeList<RedemptionDto>()
                    .map { it.toDomain() }
            } catch (e: Exception) {
                Timber.e("getRedemptions failed: ${e.message}")
                null
            }
            // A failed poll emits nothing, so collectors keep the last list they received, and
            // polling carries on after the delay.
            if (redemptions != null) emit(redemptions)
            delay(3_000)
        }
    }

    override suspend fun redeemItem(itemId: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // error throws IllegalStateException, which runCatching turns into Result.failure, as
            // with every throw in this block.
            val userId = supabaseClient.auth.currentUserOrNull()?.id
                ?: error("User not authenticated")

            // The cost charged comes from the matching catalog entry, not from the caller.
            val item = ConfigConstants.REDEMPTION_CATALOG.find { it.id == itemId }
                ?: throw IllegalArgumentException("Unknown redemption item: $itemId")

            val profile = supabaseClient.postgrest["profiles"]
                .select(columns = Columns.ALL) { filter { eq("id", userId) } }
                .decodeList<ProfileDto>()
                .firstOrNull() ?: error("Profile not found")

            // For example, a balance of 100 against a cost of 150 fails here, before any write is
            // made.
            if (profile.coinBalance < item.coinCost) error("Insufficient coins")

            // Coins are deducted before the row exists, which is why the catch below must add them
            // back.
            supabaseClient.postgrest.rpc(
                "deduct_coins",
                buildJsonObject { put("p_user_id", userId); put("p_amount", item.coinCost) },
            )

            try {
                supabaseClient.postgrest["redemptions"].insert(
                    listOf(
                        RedemptionInsertDto(
                            id = UUID.randomUUID().toString(),
                            userId = userId,
                            itemId = itemId,
                            itemName = item.name,
                            coinCost = item.coinCost,
                            status = "pending",
                        ),
                    ),
                )
            } catch (e: Exception) {
                // The coins were deducted above; they are given back before the failure is reported.
                supabaseClient.postgrest.rpc(
                    "increment_field",
                    buildJsonObject {
                        put("target_table", "profiles"); put("field_name", "coin_balance")
                        put("row_id", userId); put("delta", item.coinCost)
                    },
                )
                // Rethrowing keeps the insert's exception as the reported failure.
                throw e
            }
            // The try expression would otherwise be the block's value, so this Unit gives the
            // Result<Unit> its type.
            Unit
        }
    }

    override suspend fun cancelRedemption(redemptionId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Any checks or refund for cancellation live in the server procedure; only the id
                // is sent.
                supabaseClient.postgrest.rpc(
                    "cancel_redemption",
                    mapOf("redemption_id" to redemptionId),
                )
                Unit
            }
        }
}
