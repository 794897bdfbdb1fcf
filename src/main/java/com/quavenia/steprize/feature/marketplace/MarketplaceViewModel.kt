/*
 * Drives the marketplace screen: one MarketplaceUiState is held in a StateFlow, and a separate
 * showAdEvent stream tells the UI when to show an ad. On construction it publishes a subset of the
 * shoe catalog and a fixed list of digital items, starts watching the signed-in user's profile and
 * inventory with a periodic sync loop, and listens for billing success events. Each purchase
 * method runs in viewModelScope, gets the user id from the Supabase session, calls checkBanned,
 * hands the purchase to a repository and reports the result through uiState.message. Ad rewards
 * take two steps: watchAd stores the shoe and asks the UI to show the ad, and onAdRewarded later
 * buys the stored shoe.
 */
package com.quavenia.steprize.feature.marketplace

import android.app.Activity
import android.content.Context
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.model.AdManager
import com.quavenia.steprize.core.model.BillingHandler
import com.quavenia.steprize.core.model.DigitalItem
import com.quavenia.steprize.core.model.Shoe
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.model.repository.ShoeRepository
import com.quavenia.steprize.core.model.repository.SupportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from

/**
 * Hilt injects all dependencies; context is the application context and is used here only for
 * getString lookups.
 */
@HiltViewModel
class MarketplaceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val shoeRepository: ShoeRepository,
    private val profileRepository: ProfileRepository,
    private val supportRepository: SupportRepository,
    private val supabaseClient: SupabaseClient,
    private val adManager: AdManager,
    private val billingHandler: BillingHandler,
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    /**
     * Every write goes through update, so coroutines running at the same time each copy the latest
     * state rather than overwriting each other.
     */
    private val _uiState = MutableStateFlow(MarketplaceUiState())
    val uiState: StateFlow<MarketplaceUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an emit suspends until current collectors receive it; if
     * nothing is collecting, the event is dropped rather than queued.
     */
    private val _showAdEvent = MutableSharedFlow<Unit>()
    val showAdEvent: SharedFlow<Unit> = _showAdEvent.asSharedFlow()

    /**
     * observeUserData reads the session only here, so a user who signs in after the ViewModel is
     * created gets no profile or inventory observation from this instance.
     */
    init {
        loadMarketplace()
        observeUserData()
        observeBilling()
    }

    /**
     * Ban rule: isBanned with a null bannedUntil means a ban with no end, otherwise it holds while
     * bannedUntil is in the future; e.g. bannedUntil = now - 1 returns false. On true it already
     * clears isPurchasing and sets the error, so callers only need to return.
     */
    private suspend fun checkBanned(userId: String): Boolean {
        profileRepository.syncProfile(userId)
        val profile = profileRepository.getProfileFlow(userId).first()
        if (profile?.isBanned == true) {
            val bannedUntil = profile.bannedUntil
            if (bannedUntil == null || bannedUntil > System.currentTimeMillis()) {
                _uiState.update {
                    it.copy(
                        isPurchasing = false,
                        message = MarketplaceMessage.Error(R.string.purchase_error)
                    )
                }
                return true
            }
        }
        return false
    }

    private fun loadMarketplace() {
        viewModelScope.launch {
            // The catalog collection is started separately with launchIn, so this coroutine moves
            // straight on to the digital items; isLoading can turn false before the first shoe
            // list arrives.
            _uiState.update { it.copy(isLoading = true) }

            // Observe the shoes catalog and keep only the shoes shown in the marketplace
            shoeRepository.getShoesCatalog().onEach { shoes ->
                val nitro = shoes.find { it.id == "nitro_starter" }
                val chrono = shoes.find { it.id == "chrono_glass" }

                // Only nitro_starter and chrono_glass are shown, in that order; listOfNotNull
                // drops either one that is missing from the catalog.
                val allShoes = listOfNotNull(nitro, chrono)

                _uiState.update { it.copy(shoes = allShoes) }
            }.launchIn(viewModelScope)

            // Digital items
            val digitalItems = listOf(
                DigitalItem("netflix_premium", context.getString(R.string.netflix_premium_name), 30000.0),
                DigitalItem("spotify_premium", context.getString(R.string.spotify_premium_name), 35000.0),
                DigitalItem("youtube_premium", context.getString(R.string.youtube_premium_name), 40000.0),
                DigitalItem("amazon_prime", context.getString(R.string.amazon_prime_name), 30000.0),
                DigitalItem("exxen_premium", context.getString(R.string.exxen_premium_name), 30000.0),
                DigitalItem("gain_premium", context.getString(R.string.gain_premium_name), 30000.0),
                DigitalItem("hbo_max", context.getString(R.string.hbo_max_name), 30000.0),
                DigitalItem("chatgpt_plus", context.getString(R.string.chatgpt_plus_name), 200000.0),
                DigitalItem("pubg_uc_60", context.getString(R.string.pubg_uc_name), 100000.0),
                DigitalItem("point_blank_900tg", context.getString(R.string.point_blank_name), 100000.0),
                DigitalItem("steam_game_acc", context.getString(R.string.steam_acc_name), 100000.0)
            )

            // Items, the two payment values and the end of loading are set in one update, so the
            // UI never sees loading finished with an empty item list.
            _uiState.update {
                it.copy(
                    digitalItems = digitalItems,
                    isLoading = false,
                    m10Number = "998853002",
                    usdAznRate = 1.7
                )
            }
        }
    }

    /**
     * The session is read when each event arrives, so an event that comes with no signed-in user
     * is skipped. Product ids other than the two listed lose a "steprize_" prefix, e.g.
     * "steprize_nitro_starter" becomes "nitro_starter".
     */
    private fun observeBilling() {
        billingHandler.purchaseSuccessEvent.onEach { productId ->
            val auth = supabaseClient.auth.currentSessionOrNull()?.user ?: return@onEach
            val userId = auth.id ?: return@onEach
            
            // Map product ID back to shoe ID
            val shoeType = when (productId) {
                "chrono_glass" -> "chrono_glass"
                "cosmic_shatter" -> "cosmic_shatter"
                else -> productId.removePrefix("steprize_")
            }
            
            // The profile sync below runs whether or not purchaseShoe succeeded, and its result is
            // not shown to the user.
            shoeRepository.purchaseShoe(userId, shoeType)
            // Refresh profile after the purchase
            profileRepository.syncProfile(userId)
        }.launchIn(viewModelScope)
    }

    private fun observeUserData() {
        val auth = supabaseClient.auth.currentSessionOrNull()?.user ?: return
        val userId = auth.id ?: return
        
        // Sync the profile, then refresh inventory and profile every 10 seconds
        viewModelScope.launch {
            profileRepository.syncProfile(userId)
            // Each pass syncs inventory, waits 10 s, then syncs the profile. Because delay is
            // cancellable, the loop stops when viewModelScope is cancelled as the ViewModel is
            // cleared.
            while (true) {
                shoeRepository.syncInventory(userId)
                delay(10_000)
                profileRepository.syncProfile(userId)
            }
        }

        // Uses the same ban rule as checkBanned. A null profile gives balance 0, 0 ad views, the
        // default username and no ban dialog. dailyNitroCount is re-read from preferences on every
        // profile emission.
        profileRepository.getProfileFlow(userId).onEach { profile ->
                val isBanned = profile?.isBanned == true &&
                    (profile.bannedUntil == null || (profile.bannedUntil ?: 0L) > System.currentTimeMillis())
                val balance = profile?.coinBalance ?: 0.0
                val adViews = profile?.adViewsWatched ?: 0
                val claimsToday = preferenceManager.getNitroClaimsToday()
                val name = profile?.username
                    ?: context.getString(R.string.marketplace_username_default)
                
                _uiState.update { it.copy(
                    coinBalance = balance, 
                    adViewsWatched = adViews,
                    dailyNitroCount = claimsToday,
                    showBanDialog = isBanned,
                    username = name
                ) }
            }.launchIn(viewModelScope)
             
        // activeShoeExpiry comes from the first active nitro_starter entry, and becomes null when
        // there is none.
        shoeRepository.getUserInventory(userId).onEach { inventory ->
                val activeNitro = inventory.find { it.shoe.id == "nitro_starter" && it.isActive }
                _uiState.update { it.copy(activeShoeExpiry = activeNitro?.expiresAt) }
            }.launchIn(viewModelScope)
    }

    /**
     * Called by the UI after showing a message, so the same message isn't shown again.
     */
    fun clearMessages() {
        _uiState.update { it.copy(message = null) }
    }

    fun dismissAdFallbackDialog() {
        _uiState.update { it.copy(showAdFallbackDialog = false) }
    }

    fun dismissNitroFallbackDialog() {
        _uiState.update { it.copy(showNitroFallbackDialog = false) }
    }

    /**
     * Only sets the error; isPurchasing and the fallback dialogs are left as they are.
     */
    fun onAdFailed() {
        _uiState.update { 
            it.copy(
                message = MarketplaceMessage.Error(R.string.purchase_error)
            ) 
        }
    }

    /**
     * Acts on the shoe last stored by watchAd. Only nitro_starter leads to a purchase; any other
     * shoe, a missing session or a null id does nothing.
     */
    fun onAdRewarded() {
        currentAdShoe?.let { shoe ->
            viewModelScope.launch {
                val auth = supabaseClient.auth.currentSessionOrNull()?.user ?: return@launch
                if (auth.id != null) {
                    // Watching the ad grants the Nitro Starter shoe
                    if (shoe.id == "nitro_starter") {
                        purchaseWithAds(shoe)
                    }
                }
            }
        }
    }

    /**
     * Takes the user from currentUserOrNull, unlike the other purchase paths, which go through the
     * session.
     */
    fun onM10PaymentClick(shoe: Shoe, localizedShoeName: String) {
        viewModelScope.launch {
            val auth = supabaseClient.auth.currentUserOrNull() ?: return@launch
            val userId = auth.id ?: return@launch
            if (checkBanned(userId)) return@launch
            
            // Create a support thread to record the M10 purchase request
            supportRepository.createThread().onSuccess { threadId ->
                val message = context.getString(R.string.m10_purchase_ticket_message, localizedShoeName)
                
                supportRepository.sendMessage(message, threadId)
            }

            // Insert a pending_deliveries row for this user
            supabaseClient.from("pending_deliveries").insert(buildJsonObject {
                put("user_id", JsonPrimitive(userId))
                // item_type is fixed at chrono_glass whatever shoe was clicked; only
                // localizedShoeName goes into the support message.
                put("item_type", JsonPrimitive("chrono_glass"))
            })

            // Success is reported once the request has been recorded, not after an actual
            // delivery.
            _uiState.update {
                it.copy(
                    isPurchasing = false,
                    message = MarketplaceMessage.Success(R.string.purchase_success)
                )
            }
        }
    }

    /**
     * isPurchasing is set before the session check, so the loading state shows while the ban and
     * balance checks run.
     */
    fun purchaseDigitalItem(item: DigitalItem, purchaseMessage: String = "") {
        viewModelScope.launch {
            _uiState.update { it.copy(isPurchasing = true) }
            val auth = supabaseClient.auth.currentSessionOrNull()?.user ?: return@launch
            val userId = auth.id ?: return@launch
            
            if (checkBanned(userId)) return@launch
            // Uses the cached balance from the profile flow, so a balance of 25000 against a price
            // of 30000 fails here with no server call.
            if (_uiState.value.coinBalance < item.price) {
                _uiState.update {
                    it.copy(message = MarketplaceMessage.Error(R.string.purchase_error))
                }
                _uiState.update { it.copy(isPurchasing = false) }
                return@launch
            }
            
            // Purchase the digital item server-side
            val result = profileRepository.purchaseDigitalItem(userId, item.name, item.price)

            // The server call decides the outcome; the local balance check above only screens
            // requests early.
            if (result.isFailure) {
                _uiState.update {
                    it.copy(message = MarketplaceMessage.Error(R.string.purchase_error))
                }
            } else {
                _uiState.update {
                    it.copy(message = MarketplaceMessage.Success(R.string.purchase_success, listOf(item.name)))
                }
                // Syncing refreshes coinBalance through the profile flow observed in
                // observeUserData.
                profileRepository.syncProfile(userId)

                // Create a support thread automatically to notify support team
                supportRepository.createThread().onSuccess { threadId ->
                    val finalMessage = if (purchaseMessage.isBlank()) {
                        context.getString(R.string.purchase_request_format, item.name)
                    } else {
                        purchaseMessage
                    }
                    supportRepository.sendMessage(finalMessage, threadId)
                }
            }
            // Runs after both the failure and success branches; the early returns above clear
            // isPurchasing themselves or leave it as is.
            _uiState.update { it.copy(isPurchasing = false) }
        }
    }

    fun purchaseNitroWithCoins() {
        viewModelScope.launch {
            val claimsToday = preferenceManager.getNitroClaimsToday()
            // There is a limit of 5 claims per day, counted in preferences. At the limit, the
            // method only closes the fallback dialog and buys nothing.
            if (claimsToday >= 5) {
                _uiState.update { it.copy(showNitroFallbackDialog = false) }
                return@launch
            }
            
            _uiState.update { it.copy(isPurchasing = true, showNitroFallbackDialog = false) }
            val auth = supabaseClient.auth.currentSessionOrNull()?.user ?: return@launch
            val userId = auth.id ?: return@launch
            if (checkBanned(userId)) return@launch
            
            val currentCoins = _uiState.value.coinBalance
            val nitroPrice = 100.0
            
            // For example, a balance of 99.5 is below the price of 100.0 and shows the
            // insufficient-coins error, with 100.0 as its format argument.
            if (currentCoins < nitroPrice) {
                _uiState.update {
                    it.copy(
                        isPurchasing = false,
                        message = MarketplaceMessage.Error(R.string.error_insufficient_coins, listOf(nitroPrice))
                    )
                }
                return@launch
            }
            
            // Deduct coins before the purchase
            profileRepository.addCoins(userId, -nitroPrice)
            
            // Process server-side purchase & inventory set
            val result = shoeRepository.purchaseShoe(userId, "nitro_starter")
            
            // Coins are deducted before purchaseShoe, so a failed purchase has to add the same 100
            // back. The refund runs only when purchaseShoe returns a failure.
            if (result.isFailure) {
                // Refund the deducted coins
                profileRepository.addCoins(userId, nitroPrice)
                _uiState.update {
                    it.copy(
                        isPurchasing = false,
                        message = MarketplaceMessage.Error(R.string.purchase_error)
                    )
                }
            } else {
                // The claim count is read again after the purchase so the UI shows the updated
                // daily count.
                _uiState.update {
                    it.copy(
                        isPurchasing = false,
                        dailyNitroCount = preferenceManager.getNitroClaimsToday(),
                        message = MarketplaceMessage.Success(R.string.purchase_success, listOf("Nitro Starter"))
                    )
                }
                profileRepository.syncProfile(userId)
            }
        }
    }

    /**
     * Buys the shoe without any coin check or deduction; it is reached from onAdRewarded once the
     * ad is done.
     */
    fun purchaseWithAds(shoe: Shoe) {
        viewModelScope.launch {
            _uiState.update { it.copy(isPurchasing = true) }
            val auth = supabaseClient.auth.currentSessionOrNull()?.user ?: return@launch
            val userId = auth.id ?: return@launch
            
            if (checkBanned(userId)) return@launch

            val result = shoeRepository.purchaseShoe(userId, shoe.id)
            if (result.isFailure) {
                _uiState.update { 
                    it.copy(
                        message = MarketplaceMessage.Error(R.string.purchase_error)
                    ) 
                }
            } else {
                _uiState.update { 
                    it.copy(
                        dailyNitroCount = preferenceManager.getNitroClaimsToday(),
                        message = MarketplaceMessage.Success(R.string.purchase_success, listOf(shoe.name))
                    ) 
                }
                profileRepository.syncProfile(userId)
            }
            _uiState.update { it.copy(isPurchasing = false) }
        }
    }

    /**
     * Every branch returns shoe.id, so the product id always equals the shoe id. The result comes
     * back through purchaseSuccessEvent, which observeBilling handles.
     */
    fun purchaseWithGooglePlay(activity: Activity, shoe: Shoe) {
        // Map shoe to product ID
        val productId = when (shoe.id) {
            "chrono_glass" -> "chrono_glass"
            "cosmic_shatter" -> "cosmic_shatter"
            else -> shoe.id
        }
        
        billingHandler.launchBillingFlow(activity, productId, false)
    }

    /**
     * Set by watchAd and read by onAdRewarded. retryNitroAd leaves it unchanged, so a reward after
     * a retry applies to whatever watchAd stored last.
     */
    private var currentAdShoe: Shoe? = null

    /**
     * Uses the same daily limit of 5 as purchaseNitroWithCoins.
     */
    fun retryNitroAd() {
        val claimsToday = preferenceManager.getNitroClaimsToday()
        if (claimsToday >= 5) return

        // When the ad is ready, the dialog closes and the UI is told to show the ad. Otherwise the
        // dialog stays open while a new load is requested.
        if (adManager.isAdLoaded()) {
            _uiState.update { it.copy(showNitroFallbackDialog = false) }
            viewModelScope.launch {
                _showAdEvent.emit(Unit)
            }
        } else {
            // Ad is still not loaded, request it again
            adManager.loadAd()
        }
    }

    /**
     * The daily limit applies only to nitro_starter; other shoes can always start the ad flow.
     */
    fun watchAd(shoe: Shoe) {
        val claimsToday = preferenceManager.getNitroClaimsToday()
        if (claimsToday >= 5 && shoe.id == "nitro_starter") {
            return
        }

        currentAdShoe = shoe
        if (adManager.isAdLoaded()) {
            viewModelScope.launch {
                _showAdEvent.emit(Unit)
            }
        } else {
            // When no ad is loaded, nitro_starter gets its own fallback dialog, which offers the
            // coin purchase path, and other shoes get the general one. Both cases request a new ad
            // load.
            if (shoe.id == "nitro_starter") {
                _uiState.update { it.copy(showNitroFallbackDialog = true) }
            } else {
                _uiState.update { it.copy(showAdFallbackDialog = true) }
            }
            adManager.loadAd()
        }
    }


}
