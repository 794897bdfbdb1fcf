/*
 * Runs the gift-box purchase screen through one GiftBoxUiState flow, which the purchase paths, the
 * ban watcher and the dismiss and toggle calls all change with copy. Store purchases start in
 * purchaseWithGooglePlay and finish later, when BillingHandler emits a gift-box SKU; one, three or
 * five pending boxes are then written through UserGiftBoxDao. Coin and M10 purchases each run in
 * one coroutine: get the signed-in user, sync and re-read the profile, reject an active ban, do
 * the paid step, then insert one pending box. Every path that finds no session or user id returns
 * without changing state.
 */
package com.quavenia.steprize.ui.games

import android.app.Activity
import android.content.Context

import com.quavenia.steprize.R
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao
import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.model.BillingHandler
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.model.repository.SupportRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import dagger.Lazy

@HiltViewModel
class GiftBoxViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileRepository: ProfileRepository,
    private val userGiftBoxDao: UserGiftBoxDao,
    private val supportRepository: SupportRepository,
    private val supabaseClient: Lazy<SupabaseClient>,
    private val billingHandler: BillingHandler
) : ViewModel() {
    /**
     * The screen observes only the read-only uiState. All writes go through update, so each change
     * copies the previous state and keeps the fields it does not touch.
     */
    private val _uiState = MutableStateFlow(GiftBoxUiState())
    val uiState: StateFlow<GiftBoxUiState> = _uiState.asStateFlow()

    /**
     * Only these SKUs from the shared billing event stream are handled here, so purchases of other
     * products are ignored by this screen.
     */
    private val giftBoxSkus = setOf(
        "steprize_gift_box",
        "steprize_gift_box_3",
        "steprize_gift_box_5"
    )

    /**
     * The billing collector starts when the ViewModel is created, so a store purchase that
     * completes while this ViewModel is alive is granted even if the screen has not called
     * anything else.
     */
    init {
        viewModelScope.launch {
            billingHandler.purchaseSuccessEvent.collect { sku ->
                if (sku in giftBoxSkus) {
                    verifyOnServer(sku)
                }
            }
        }
        observeBanStatus()
    }

    /**
     * The watcher only ever sets showBanDialog to true; nothing in this class sets it back to
     * false. If reading the session throws, the exception is swallowed and no watcher starts.
     */
    private fun observeBanStatus() {
        viewModelScope.launch {
            try {
                val session = supabaseClient.get().auth.currentSessionOrNull()
                val userId = session?.user?.id ?: return@launch
                profileRepository.getProfileFlow(userId).onEach { profile ->
                    if (profile != null && profile.isBanned) {
                        val bannedUntil = profile.bannedUntil
                        // A null bannedUntil counts as a ban with no end, and a time already past
                        // counts as no ban. For example, bannedUntil one minute before now leaves
                        // the dialog hidden.
                        if (bannedUntil == null || bannedUntil > System.currentTimeMillis()) {
                            _uiState.update { it.copy(showBanDialog = true) }
                        }
                    }
                }.launchIn(viewModelScope)
            } catch (_: Exception) { }
        }
    }

    /**
     * Despite its name, this writes only to the local DAO. A missing session or user id returns
     * silently, and any exception from an insert is shown through error.
     */
    private suspend fun verifyOnServer(sku: String) {
        try {
            val session = supabaseClient.get().auth.currentSessionOrNull() ?: return
            val userId = session.user?.id ?: return

            // Only "steprize_gift_box" can reach the else branch, because the collector filters
            // SKUs first. For example, "steprize_gift_box_3" inserts three rows, each with its own
            // random UUID.
            val boxCount = when (sku) {
                "steprize_gift_box_3" -> 3
                "steprize_gift_box_5" -> 5
                else -> 1
            }
            // One timestamp is taken for the whole batch, so every box from one purchase has the
            // same purchasedAt and lastModified.
            val now = System.currentTimeMillis()
            repeat(boxCount) {
                userGiftBoxDao.insert(
                    UserGiftBoxEntity(
                        id = java.util.UUID.randomUUID().toString(),
                        userId = userId,
                        status = "pending",
                        purchasedAt = now,
                        claimedAt = null,
                        isSynced = false,
                        lastModified = now
                    )
                )
            }

            _uiState.update { it.copy(success = true) }
        } catch (e: Exception) {
            _uiState.update { it.copy(error = e.message) }
        }
    }

    fun dismissError() {
        _uiState.update { it.copy(error = null) }
    }

    fun dismissSuccess() {
        _uiState.update { it.copy(success = false) }
    }

    /**
     * The order matters. The balance is checked before isPurchasing is set, so early rejections
     * never leave the UI in a purchasing state.
     */
    fun purchaseWithCoins() {
        viewModelScope.launch {
            val session = supabaseClient.get().auth.currentSessionOrNull() ?: return@launch
            val userId = session.user?.id ?: return@launch

            // Refresh the profile before reading the coin balance.
            profileRepository.syncProfile(userId)
            // first takes one snapshot of the freshly synced profile rather than observing later
            // changes.
            val profile = profileRepository.getProfileFlow(userId).first()
            if (profile != null && profile.isBanned) {
                val bannedUntil = profile.bannedUntil
                if (bannedUntil == null || bannedUntil > System.currentTimeMillis()) {
                    _uiState.update { it.copy(error = context.getString(R.string.ban_title)) }
                    return@launch
                }
            }
            val currentProfile = profile
            // With a cost of 100,000, a balance of 99,999.5 is rejected and exactly 100,000 goes
            // through. A null profile counts as a zero balance, so it is always rejected.
            val coinCost = 100_000.0

            if ((currentProfile?.coinBalance ?: 0.0) < coinCost) {
                _uiState.update {
                    it.copy(error = context.getString(R.string.gift_box_insufficient_coins))
                }
                return@launch
            }

            _uiState.update { it.copy(isPurchasing = true) }

            // Deduct coins first; if this fails, don't grant box rewards.
            try {
                profileRepository.purchaseDigitalItem(
                    userId,
                    "Gift Box: GAIN Premium",
                    coinCost
                )
            } catch (e: Exception) {
                // The error reuses the quest_spin_error format with the exception message. A null
                // message becomes an empty string.
                _uiState.update {
                    it.copy(
                        isPurchasing = false,
                        error = context.getString(R.string.quest_spin_error, e.message.orEmpty())
                    )
                }
                return@launch
            }

            try {
                val now = System.currentTimeMillis()
                // Here exactly one box is granted, with isSynced false and lastModified equal to
                // purchasedAt, matching the rows made for store purchases.
                userGiftBoxDao.insert(
                    UserGiftBoxEntity(
                        id = java.util.UUID.randomUUID().toString(),
                        userId = userId,
                        status = "pending",
                        purchasedAt = now,
                        claimedAt = null,
                        isSynced = false,
                        lastModified = now
                    )
                )
                // A successful purchase closes the payment sheet as well as showing success,
                // whatever the sheet's state was before.
                _uiState.update {
                    it.copy(
                        showPaymentSheet = false,
                        isPurchasing = false,
                        success = true
                    )
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isPurchasing = false,
                        error = context.getString(R.string.quest_spin_error, e.message.orEmpty())
                    )
                }
            }
        }
    }

    /**
     * This returns at once. The box is granted only when purchaseSuccessEvent later emits this SKU
     * to the collector in init.
     */
    fun purchaseWithGooglePlay(activity: Activity, sku: String) {
        billingHandler.launchBillingFlow(activity, sku, false)
    }

    /**
     * There are three stages in order: the support ticket, the server delivery row, then the local
     * box. An exception at any stage clears isPurchasing, shows an error and skips the later
     * stages.
     */
    fun purchaseWithM10() {
        viewModelScope.launch {
            val session = supabaseClient.get().auth.currentSessionOrNull() ?: return@launch
            val userId = session.user?.id ?: return@launch

            // Refresh the profile before the ban check.
            profileRepository.syncProfile(userId)
            val profile = profileRepository.getProfileFlow(userId).first()
            if (profile != null && profile.isBanned) {
                val bannedUntil = profile.bannedUntil
                if (bannedUntil == null || bannedUntil > System.currentTimeMillis()) {
                    _uiState.update { it.copy(error = context.getString(R.string.ban_title)) }
                    return@launch
                }
            }

            _uiState.update { it.copy(isPurchasing = true) }

            // Send the payment ticket first; if this fails, do not grant rewards.
            try {
                val ticketBody = context.getString(R.string.gift_box_m10_ticket)
                val threadResult = supportRepository.createThread()
                // The ticket message is sent only if thread creation succeeds, and it goes into
                // the thread that was just created.
                threadResult.onSuccess { threadId ->
                    supportRepository.sendMessage(ticketBody, threadId)
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isPurchasing = false,
                        error = context.getString(R.string.quest_spin_error, e.message.orEmpty())
                    )
                }
                return@launch
            }
            try {
                // One row with only user_id and item_type is inserted into the pending_deliveries
                // table through Postgrest.
                supabaseClient.get().postgrest["pending_deliveries"].insert(
                    listOf(
                        buildJsonObject {
                            put("user_id", userId)
                            put("item_type", "gift_box")
                        }
                    )
                )
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isPurchasing = false,
                        error = context.getString(R.string.quest_spin_error, e.message.orEmpty())
                    )
                }
                return@launch
            }

            try {
                val now = System.currentTimeMillis()
                userGiftBoxDao.insert(
                    UserGiftBoxEntity(
                        id = java.util.UUID.randomUUID().toString(),
                        userId = userId,
                        status = "pending",
                        purchasedAt = now,
                        claimedAt = null,
                        isSynced = false,
                        lastModified = now
                    )
                )
                _uiState.update {
                    it.copy(
                        showPaymentSheet = false,
                        isPurchasing = false,
                        success = true
                    )
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isPurchasing = false,
                        error = context.getString(R.string.quest_spin_error, e.message.orEmpty())
                    )
                }
            }
        }
    }

    /**
     * This flips the current value inside update, so each call reverses whatever the sheet showed
     * last.
     */
    fun togglePaymentSheet() {
        _uiState.update { it.copy(showPaymentSheet = !it.showPaymentSheet) }
    }
}
