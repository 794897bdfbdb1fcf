/*
 * Holds the inventory screen's state: it streams the user's shoes and gift boxes into one UI
 * state, runs background sync and cleanup, and gates shoe activation and chrono boosts behind a
 * daily use count or a rewarded ad. Requests that need an ad are parked in pending fields; the
 * screen collects showAdEvent to show the ad and then calls onAdRewarded, which resolves whatever
 * is pending. Gift box claims take two calls: useGiftBox stores the box id, and
 * confirmGiftBoxClaim reads it back. Messages stay in the state until clearMessage clears them.
 */
package com.quavenia.steprize.feature.inventory

import android.content.Context
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao
import com.quavenia.steprize.core.model.AdManager
import com.quavenia.steprize.core.model.UserInventoryItem
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.model.repository.ShoeRepository
import com.quavenia.steprize.core.model.repository.SupportRepository
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

@HiltViewModel
class InventoryViewModel @Inject constructor(
    private val shoeRepository: ShoeRepository,
    private val profileRepository: ProfileRepository,
    private val supportRepository: SupportRepository,
    private val userGiftBoxDao: UserGiftBoxDao,
    private val supabaseClient: Lazy<SupabaseClient>,
    private val adManager: AdManager,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _uiState = MutableStateFlow(InventoryUiState())
    val uiState: StateFlow<InventoryUiState> = _uiState.asStateFlow()

    private val _boostCount = MutableStateFlow(0)
    val boostCount: StateFlow<Int> = _boostCount.asStateFlow()

    private val _boostExpiry = MutableStateFlow<Long?>(null)
    val boostExpiry: StateFlow<Long?> = _boostExpiry.asStateFlow()

    private val _showAdEvent = MutableSharedFlow<Unit>()
    val showAdEvent = _showAdEvent.asSharedFlow()

    /**
     * Each pending field holds at most one item. onAdRewarded handles a pending boost first and
     * returns, so if both are set, the shoe activation waits for the next reward.
     */
    private var pendingActivationItem: UserInventoryItem? = null
    private var pendingBoostItem: UserInventoryItem? = null
    /**
     * Lets a reload go on when the auth lookup throws or has no session, by reusing the id from
     * the last load that found one.
     */
    private var lastKnownUserId: String? = null
    /**
     * Cancelling this job also cancels the flow collectors and IO coroutines launched inside it,
     * because they are its children.
     */
    private var loadJob: Job? = null

    init {
        loadInventory()
    }

    private fun loadInventory() {
        // Without this cancel, every refresh would add another set of inventory and gift box
        // collectors running beside the old ones.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The id comes from the current session, then lastKnownUserId; if both are null, the
            // load ends here and nothing below runs.
            val userId = try {
                supabaseClient.get().auth.currentUserOrNull()?.id
            } catch (_: Exception) {
                null
            } ?: lastKnownUserId ?: return@launch
            lastKnownUserId = userId
            // launchIn(this) collects the inventory in a child coroutine so the steps below run at
            // once. A failure in the flow only stops this stream and replaces the list with an
            // error message.
            shoeRepository.getUserInventory(userId)
                .onEach { items ->
                    _uiState.update { it.copy(inventory = items, isLoading = false) }
                }
                .catch {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            message = context.getString(R.string.inventory_load_error),
                        )
                    }
                }
                .launchIn(this)

            // Sync and expiry cleanup run in order in one coroutine, so the cleanup sees the
            // synced rows.
            launch(Dispatchers.IO) {
                shoeRepository.retrySyncInventory(userId)
                // 동기화 후 만료된 신발 정리
                shoeRepository.deleteExpiredShoes(userId)
            }

            // 부스트 현황
            _boostCount.value = shoeRepository.getChronoBoostCount()
            // The boost values are read once per load; onAdRewarded reads them again after a boost
            // succeeds.
            _boostExpiry.value = shoeRepository.getChronoBoostExpiry()

            // The remote gift box sync runs beside the DAO flow collected below. That collect does
            // not return while the flow stays open, so it must remain the last step of the load.
            launch(Dispatchers.IO) {
                profileRepository.syncGiftBoxesFromRemote(userId)
            }
            // 기프트 박스 조회
            userGiftBoxDao.getUserGiftBoxesFlow(userId).collect { boxes ->
                _uiState.update { it.copy(giftBoxes = boxes) }
            }
        }
    }

    /**
     * Stamps the activation with the current time. Success and failure each leave a message; a
     * failure without its own text fills the format argument with an empty string.
     */
    private fun performActivation(inventoryId: String) {
        viewModelScope.launch {
            val userId =
                supabaseClient.get().auth.currentUserOrNull()?.id ?: return@launch
            val result = shoeRepository.setActiveShoe(
                userId,
                inventoryId,
                System.currentTimeMillis(),
            )
            if (result.isSuccess) {
                _uiState.update {
                    it.copy(
                        message = context.getString(R.string.inventory_activation_success),
                    )
                }
            }
            result.onFailure { error ->
                _uiState.update {
                    it.copy(
                        message = context.getString(R.string.inventory_activation_error, error.message ?: ""),
                    )
                }
            }
        }
    }

    /**
     * Rejects the request when three boosts are already counted: a count of 3 shows the limit
     * message and no ad. Otherwise it parks the item and either asks the screen to show the ad or
     * shows the fallback dialog while a new ad loads.
     */
    fun activateChronoBoost(item: UserInventoryItem) {
        viewModelScope.launch {
            val userId = supabaseClient.get().auth.currentUserOrNull()?.id ?: return@launch
            val count = shoeRepository.getChronoBoostCount()
            if (count >= 3) {
                _uiState.update {
                    it.copy(
                        message = context.getString(R.string.boost_limit_reached),
                    )
                }
                return@launch
            }
            // The item only marks that a boost is pending; onAdRewarded activates the boost for
            // the user and does not read the item.
            pendingBoostItem = item
            if (adManager.isAdLoaded()) {
                _showAdEvent.emit(Unit)
            } else {
                _uiState.update { it.copy(showAdFallbackDialog = true) }
                adManager.loadAd()
            }
        }
    }


    /**
     * Daily uses count only when lastUseDay matches today's epoch day in the device time zone. For
     * example, lastUseDay yesterday with dailyUsesCount 3 gives 0, so the shoe activates at once;
     * exactly 3 today routes through the ad; above 3 gives the limit error.
     */
    fun activateShoe(item: UserInventoryItem) {
        viewModelScope.launch {
            val currentDay = java.time.LocalDate.now(java.time.ZoneId.systemDefault()).toEpochDay()
            
            // 오늘 사용한 횟수 계산 (날짜가 바뀌었으면 0)
            val effectiveDailyUses = if (item.lastUseDay == currentDay) item.dailyUsesCount else 0
            
            // 3회를 모두 사용한 경우: 광고 시청 유도
            if (effectiveDailyUses == 3) {
                pendingActivationItem = item
                if (adManager.isAdLoaded()) {
                    _showAdEvent.emit(Unit)
                } else {
                    // 광고를 불러오지 못한 경우 사용자에게 알림 창을 띄움
                    _uiState.update { it.copy(showAdFallbackDialog = true) }
                    adManager.loadAd()
                }
            } else if (effectiveDailyUses < 3) {
                // 3회 미만 사용한 경우: 즉시 적용
                performActivation(item.id)
            } else {
                // 한도를 초과한 경우
                _uiState.update {
                    it.copy(message = context.getString(R.string.inventory_limit_error))
                }
            }
        }
    }

    fun clearMessage() {
        _uiState.update { it.copy(message = null) }
    }

    /** 기프트 박스 오픈 애니메이션 표시 */
    fun useGiftBox(giftBoxId: String) {
        _uiState.update { it.copy(showGiftBoxOpenAnimation = true, openingGiftBoxId = giftBoxId) }
    }

    /** 기프트 박스 수령 확정 — 프로 상태 갱신, 1:1 채팅 안내, 알림 발송 후 로컬 상태를 claimed로 변경 */
    fun confirmGiftBoxClaim() {
        // With no box opening or no session, this returns without closing the animation.
        val giftBoxId = _uiState.value.openingGiftBoxId ?: return
        val userId = supabaseClient.get().auth.currentUserOrNull()?.id ?: return

        viewModelScope.launch {
            try {
                // 프로 상태 갱신
                profileRepository.updateProStatus(userId, true)

                val profile = profileRepository.getProfileFlow(userId).first()
                // first() takes the profile's current value once. A null profile gives a random
                // five-digit name such as User_10000 to User_99999. A failed thread creation below
                // is skipped, because only onSuccess is handled.
                val username = profile?.username ?: "User_${(10000..99999).random()}"

                // 1. 1:1 채팅 스레드 생성 후 안내 메시지 전송
                supportRepository.createThread().onSuccess { threadId ->
                    supportRepository.sendMessage(
                        context.getString(R.string.gift_box_claim_ticket),
                        threadId,
                    )
                }

                // 2. 알림 발송 (support_message 타입, 실패해도 진행)
                try {
                    // Errors from the notification insert are swallowed so the claim still reaches
                    // the local status update.
                    val adminMsg = context.getString(R.string.gift_box_claim_notification, username)
                    supabaseClient.get().postgrest["notifications"].insert(buildJsonObject {
                        put("title", context.getString(R.string.gift_box_claim_title))
                        put("body", adminMsg)
                        put("type", "support_message")
                        put("target_user_id", userId)
                        put("is_active", true)
                    })
                } catch (_: Exception) {}

                // 3. 로컬 기프트 박스 상태를 claimed로 변경
                userGiftBoxDao.updateStatus(
                    giftBoxId,
                    "claimed",
                    System.currentTimeMillis(),
                )

                // The box is marked claimed locally before this point, and refresh then reloads
                // the inventory and gift boxes from scratch.
                _uiState.update {
                    it.copy(
                        giftBoxSuccess = true,
                        showGiftBoxOpenAnimation = false,
                        openingGiftBoxId = null,
                    )
                }
                refresh()
            } catch (e: Exception) {
                // Any exception from the pro update, the profile read or the DAO update closes the
                // animation and shows its text. Earlier steps that already succeeded stay in
                // effect.
                _uiState.update { it.copy(showGiftBoxOpenAnimation = false, openingGiftBoxId = null, message = e.message) }
            }
        }
    }

    /** 기프트 박스 오픈 애니메이션 종료 */
    fun dismissGiftBoxOpenAnimation() {
        _uiState.update { it.copy(showGiftBoxOpenAnimation = false, openingGiftBoxId = null) }
    }

    fun dismissGiftBoxSuccess() {
        _uiState.update { it.copy(giftBoxSuccess = false) }
    }


    /**
     * Closing the dialog leaves pendingActivationItem and pendingBoostItem set, so a later reward
     * still resolves them.
     */
    fun dismissAdFallbackDialog() {
        _uiState.update { it.copy(showAdFallbackDialog = false) }
    }

    fun repairShoe(item: UserInventoryItem) {
        viewModelScope.launch {
            val userId = supabaseClient.get().auth.currentUserOrNull()?.id ?: return@launch
            // The request is ignored without a message unless the item is among the shoes the
            // repository reports as ready for repair.
            if (shoeRepository.getShoesReadyForRepair(userId).none { it.id == item.id }) return@launch
            // The shoe's durability value is passed as the repair target.
            shoeRepository.updateShoeRepairStatus(item.id, item.shoe.durability)
                .onSuccess { _uiState.update { it.copy(message = context.getString(R.string.success_repair)) } }
                .onFailure { error -> _uiState.update { it.copy(message = error.message) } }
        }
    }

    /**
     * isLoading returns to false only when the inventory flow emits or fails inside the new load.
     */
    fun refresh() {
        _uiState.update { it.copy(isLoading = true) }
        loadInventory()
    }

    fun onAdRewarded() {
        // 1. Handle Pending Boost Activation
        val pendingBoost = pendingBoostItem
        if (pendingBoost != null) {
            // With no session, this returns before pendingBoostItem is cleared, so the boost stays
            // pending.
            val userId = supabaseClient.get().auth.currentUserOrNull()?.id ?: return
            viewModelScope.launch {
                shoeRepository.activateChronoBoost(userId).onSuccess {
                    // Count and expiry are read again so the screen shows the boost that was just
                    // added.
                    _boostCount.value = shoeRepository.getChronoBoostCount()
                    _boostExpiry.value = shoeRepository.getChronoBoostExpiry()
                    _uiState.update {
                        it.copy(
                            message = context.getString(R.string.boost_activated),
                        )
                    }
                }.onFailure { error ->
                    _uiState.update {
                        it.copy(
                            message = context.getString(R.string.inventory_activation_error, error.message ?: ""),
                        )
                    }
                }
            }
            // Cleared right after launching, not when the activation finishes, so a second reward
            // that comes in between falls through to the shoe branch.
            pendingBoostItem = null
            return
        }

        // 2. Handle Pending Shoe Activation
        val pending = pendingActivationItem
        if (pending != null) {
            // Activation goes through performActivation directly here, so the daily count check in
            // activateShoe is not repeated.
            performActivation(pending.id)
            pendingActivationItem = null
        }
    }
}
