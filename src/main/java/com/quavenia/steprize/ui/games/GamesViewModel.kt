/*
 * Runs a prize wheel screen: it loads the wheel rewards, the user's ad spin count and profile into
 * one state flow, picks which kind of spin a tap starts, draws a weighted winner, turns it into a
 * wheel rotation, claims the reward and then reloads. All screen state lives in _uiState and
 * changes only through update with copy, while countdownJob and spinJob hold the running timer and
 * spin. Ad callbacks must come in order: onAdRewarded sets a pending flag, and onAdDismissed turns
 * it into an available ad spin that the next handleSpinClick uses. Ban status is watched from the
 * profile flow and checked again inside each spin.
 */
package com.quavenia.steprize.ui.games

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavenia.steprize.R
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.model.repository.ActivityRepository
import com.quavenia.steprize.core.model.repository.ProfileRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Random

import javax.inject.Inject

import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import timber.log.Timber

import dagger.Lazy
import io.github.jan.supabase.SupabaseClient

/**
 * The Supabase client is a dagger Lazy, so it is built on the first get() call and not when the
 * view model is created.
 */
@HiltViewModel
class GamesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val activityRepository: ActivityRepository,
    private val profileRepository: ProfileRepository,
    private val preferenceManager: PreferenceManager,
    private val supabaseClient: Lazy<SupabaseClient>
) : ViewModel() {

    /**
     * Every change goes through update, which applies the copy to the latest value, so concurrent
     * coroutines do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(GamesUiState())
    val uiState: StateFlow<GamesUiState> = _uiState.asStateFlow()

    /**
     * Replaced each time the timer starts; the old job is cancelled first so only one timer writes
     * freeSpinCountdown.
     */
    private var countdownJob: Job? = null
    /**
     * Kept so performSpin can refuse a new spin while the previous coroutine is still active.
     */
    private var spinJob: Job? = null

    /**
     * Both calls launch their own coroutines, so loading and ban watching run side by side.
     */
    init {
        fetchData()
        observeBanStatus()
    }

    private fun observeBanStatus() {
        viewModelScope.launch {
            try {
                val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id ?: return@launch
                profileRepository.getProfileFlow(userId)
                    .onEach { profile ->
                        val isActuallyBanned = profile?.let {
                            // Banned means the flag is set and either there is no end time or the
                            // end time, in epoch milliseconds, is still ahead; for example,
                            // bannedUntil 1000 with a current time of 2000 counts as not banned.
                            it.isBanned && (it.bannedUntil == null || (it.bannedUntil ?: 0L) > System.currentTimeMillis())
                        } ?: false

                        // The dialog is only ever switched on here; dismissBanDialog switches it
                        // off, and a later profile emission can show it again.
                        if (isActuallyBanned) {
                            _uiState.update { it.copy(showBanDialog = true) }
                        }
                    }
                    .launchIn(viewModelScope)
            } catch (e: Exception) {
                // Best effort; the ban state is checked again before each spin.
            }
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id
            // Without a signed-in user nothing is loaded and the loading flag is left unchanged.
            if (userId == null) return@launch
            _uiState.update { it.copy(isLoading = true, error = null) }

            val rewardsResult = activityRepository.getWheelRewards()
            val spinsResult = activityRepository.getUserSpins(userId)
            val profile = profileRepository.getProfileFlow(userId).first()

            val currentDay = LocalDate.now(ZoneId.systemDefault()).toEpochDay()
            // A free spin needs both the profile's last free spin day to be before today's epoch
            // day and the local flag to be clear; for example, last day 19000 and today 19001 with
            // the flag clear gives true, and a missing profile counts as day 0.
            val canSpinFreeDaily = (profile?.lastFreeSpinDay ?: 0L) < currentDay && !preferenceManager.isDailyFreeSpinUsed()

            val adSpins = spinsResult.getOrNull()?.dailyAdSpinsCount ?: 0

            _uiState.update { state ->
                val coins = profile?.coinBalance ?: 0.0
                state.copy(
                    isLoading = false,
                    wheelRewards = rewardsResult.getOrNull() ?: state.wheelRewards,
                    error = if (rewardsResult.isFailure && state.wheelRewards.isEmpty()) context.getString(R.string.quest_limited_offline) else null,
                    canFreeSpin = canSpinFreeDaily,
                    adSpinsUsed = adSpins,
                    userCoins = coins,
                    username = profile?.username ?: ""
                )
            }
            // The countdown runs only while the free spin is unavailable.
            if (!canSpinFreeDaily) startCountdownTimer()
        }
    }

    fun onAdDismissed() {
        // Closing an ad without a prior onAdRewarded grants nothing.
        if (_uiState.value.isAdRewardPending) {
            _uiState.update { it.copy(isAdSpinAvailable = true, isAdRewardPending = false) }
        }
    }

    fun onAdFailed() {
        // The fallback dialog offers a coin spin instead; confirming it calls
        // onAdFallbackConfirmed.
        _uiState.update { it.copy(isAdSpinAvailable = false, showNoAdFallbackDialog = true) }
    }

    fun onAdFallbackConfirmed() {
        _uiState.update { it.copy(showNoAdFallbackDialog = false) }
        // The coin spin still checks for a balance of at least 100 before anything is drawn.
        performSpin(SpinType.COIN)
    }

    fun onAdRewarded() {
        _uiState.update { it.copy(isAdRewardPending = true) }
    }

    fun dismissSpinResult() {
        _uiState.update { it.copy(spinResult = null, isSpinTriggered = false) }
    }

    fun dismissBanDialog() {
        _uiState.update { it.copy(showBanDialog = false) }
    }

    private fun startCountdownTimer() {
        countdownJob?.cancel()
        // The remaining time is worked out again from the clock on each pass instead of counting
        // down, so a late tick does not add drift; at 22:30:15 the difference is 5385 seconds,
        // shown as 01:29:45.
        countdownJob = viewModelScope.launch {
            while (true) {
                val now = LocalDateTime.now(ZoneId.systemDefault())
                val tomorrowMidnight = LocalDateTime.of(
                    LocalDate.now(ZoneId.systemDefault()).plusDays(1),
                    LocalTime.MIDNIGHT
                )

                var diff = ChronoUnit.SECONDS.between(now, tomorrowMidnight)
                // Clamped so the formatted text never shows a negative time.
                if (diff < 0) diff = 0

                val hours = diff / 3600
                val minutes = (diff % 3600) / 60
                val seconds = diff % 60

                val formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                _uiState.update { it.copy(freeSpinCountdown = formatted) }

                // A zero difference makes the free spin available, clears the text and ends the
                // loop.
                if (diff == 0L) {
                    _uiState.update { it.copy(canFreeSpin = true, freeSpinCountdown = "") }
                    break
                }
                delay(1000)
            }
        }
    }

    fun handleSpinClick(onShowAd: () -> Unit) {
        val currentState = _uiState.value
        // Taps are ignored while the wheel turns or while an earned ad spin waits for the ad to
        // close.
        if (currentState.isSpinning || currentState.isAdRewardPending) return

        val canSpinPaidAd = currentState.isAdSpinAvailable
        val canSpinFreeDaily = currentState.canFreeSpin
        val adSpinsLimitReached = currentState.adSpinsUsed >= 3

        // Priority: an earned ad spin, then the daily free spin, then an ad while fewer than 3 ad
        // spins are used, and otherwise the coin dialog; with no ad or free spin and adSpinsUsed 2
        // an ad is shown, and at 3 the dialog opens.
        when {
            canSpinPaidAd -> performSpin(SpinType.AD)
            canSpinFreeDaily -> performSpin(SpinType.FREE)
            !adSpinsLimitReached -> onShowAd()
            else -> _uiState.update { it.copy(showCoinConfirmationDialog = true) }
        }
    }

    fun onCoinSpinConfirmed() {
        _uiState.update { it.copy(showCoinConfirmationDialog = false) }
        performSpin(SpinType.COIN)
    }

    fun onDialogDismissed() {
        _uiState.update { it.copy(showCoinConfirmationDialog = false, showNoAdFallbackDialog = false) }
    }

    private fun performSpin(type: SpinType) {
        val currentState = _uiState.value
        if (currentState.isSpinning || spinJob?.isActive == true) return
        // The winning index and the rotation are both computed on this id order.
        val rewards = currentState.wheelRewards.sortedBy { it.id }
        if (rewards.isEmpty()) return

        spinJob = viewModelScope.launch {
            val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id ?: return@launch

            // Read again from the profile here instead of trusting the state, so a ban that
            // arrives after loading still stops the spin.
            val currentProfile = profileRepository.getProfileFlow(userId).first()
            val isActuallyBanned = currentProfile?.let {
                it.isBanned && (it.bannedUntil == null || (it.bannedUntil ?: 0L) > System.currentTimeMillis())
            } ?: false

            if (isActuallyBanned) {
                _uiState.update { it.copy(error = context.getString(R.string.ban_title)) }
                return@launch
            }

            var coinsDeducted = false
            try {
                if (type == SpinType.COIN) {
                    // The balance is read fresh from the profile, not from userCoins in the state.
                    val coins = profileRepository.getProfileFlow(userId).first()?.coinBalance ?: 0.0
                    if (coins < 100.0) {
                        _uiState.update { it.copy(error = context.getString(R.string.quest_insufficient_coins)) }
                        return@launch
                    }
                }

                if (type == SpinType.FREE) {
                    val currentDay = LocalDate.now(ZoneId.systemDefault()).toEpochDay()

                    // The server call reports whether today's free spin could be used.
                    val canSpin = try {
                        val params = buildJsonObject {
                            put("p_user_id", userId)
                            put("p_epoch_day", currentDay)
                        }
                        supabaseClient.get().postgrest.rpc("use_daily_free_spin", params).decodeAs<Boolean>()
                    } catch (e: Exception) {
                        Timber.e("Free spin RPC failed")
                        // A ban is recognised only by the words banned or suspended in the error
                        // message.
                        val isBanError = e.message?.lowercase()?.let { it.contains("banned") || it.contains("suspended") } ?: false
                        if (isBanError) {
                            _uiState.update { it.copy(showBanDialog = true) }
                        } else {
                            _uiState.update {
                                it.copy(
                                    error = context.getString(
                                        R.string.quest_spin_error,
                                        e.message ?: context.getString(R.string.error_rpc_failed)
                                    )
                                )
                            }
                        }
                        return@launch
                    }

                    if (canSpin) {
                        preferenceManager.markDailyFreeSpinUsed()
                        _uiState.update {
                            it.copy(
                                canFreeSpin = false
                            )
                        }
                    } else {
                        _uiState.update {
                            it.copy(
                                canFreeSpin = false,
                                error = context.getString(R.string.free_spin_used_today)
                            )
                        }
                    }
                    // The countdown restarts whether or not the server allowed the spin, and a
                    // refused spin ends before the draw.
                    startCountdownTimer()
                    if (!canSpin) return@launch
                }

                // Weighted draw over a value in 0 to 100: with probabilities 50, 30 and 20 and a
                // draw of 62.4 the sums are 50, then 80, so index 1 wins; if the probabilities add
                // up to less than the draw, the first reward stays the winner.
                val random = Random().nextDouble() * 100

                var accumulated = 0.0
                var winningReward = rewards.first()
                var winningIndex = 0

                for ((index, reward) in rewards.withIndex()) {
                    accumulated += reward.probability
                    if (random <= accumulated) {
                        winningReward = reward
                        winningIndex = index
                        break
                    }
                }

                val segments = rewards.size
                val segmentAngle = 360f / segments
                // With 8 segments each is 45 degrees, index 1 has its centre at 67.5, and the
                // target is (360 - 67.5) % 360 = 292.5.
                val targetAngleOnWheel = (winningIndex * segmentAngle) + (segmentAngle / 2f)
                val targetRotationVal = (360f - targetAngleOnWheel) % 360f
                val fullSpins = 360f * 10

                // Round up to the next full turn before adding the extra turns and the segment offset.
                val currentRotation = _uiState.value.targetRotation
                // For a current rotation of 3892.5 this gives 360 - 292.5 + 3892.5 = 3960; a
                // current value that is already a whole multiple, such as 3600, still gains a full
                // turn to 3960.
                val baseRotation = 360f - (currentRotation % 360f) + currentRotation

                _uiState.update {
                    it.copy(
                        spinResult = null,
                        isSpinning = true,
                        isSpinTriggered = true,
                        isAdSpinAvailable = false,
                        targetRotation = baseRotation + fullSpins + targetRotationVal
                    )
                }

                // The reward is claimed before the 4200 ms wait, so the claim is already sent when
                // the result appears.
                activityRepository.claimWheelReward(userId, winningReward.id, type.name)

                delay(4200)

                if (type == SpinType.COIN) {
                    // Coins are taken only after the claim and the wait, and the flag is set only
                    // once the deduction returns, so the catch refunds only a deduction that
                    // actually happened.
                    profileRepository.addCoins(userId, -100.0)
                    coinsDeducted = true
                }

                _uiState.update {
                    it.copy(
                        spinResult = winningReward,
                        adSpinsUsed = if (type == SpinType.AD) it.adSpinsUsed + 1 else it.adSpinsUsed,
                        userCoins = if (type == SpinType.COIN) it.userCoins - 100.0 else it.userCoins
                    )
                }
                // fetchData launches its own coroutine, so the finally below runs without waiting
                // for the reload.
                fetchData()

            } catch (e: Exception) {
                Timber.e("Spin failed")
                if (type == SpinType.FREE) {
                    // A failed free spin clears the local flag and stops the countdown so the free
                    // spin can be tried again.
                    preferenceManager.resetDailyFreeSpinUsed()
                    countdownJob?.cancel()
                    _uiState.update { it.copy(canFreeSpin = true, freeSpinCountdown = "") }
                }
                if (type == SpinType.COIN && coinsDeducted) {
                    profileRepository.addCoins(userId, 100.0)
                }
                _uiState.update { it.copy(error = context.getString(R.string.quest_spin_error, e.message ?: "")) }
            } finally {
                // Also runs after the early returns inside the try, such as too few coins or a
                // refused free spin, so the wheel is never left marked as spinning.
                _uiState.update { it.copy(isSpinning = false, isSpinTriggered = false) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the timer is cancelled here by name; viewModelScope itself is cancelled when the
        // view model is cleared.
        countdownJob?.cancel()
    }
}
