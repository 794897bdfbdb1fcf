/*
 * Runs the quests screen. It loads active quests, the user's claimed quest ids and daily steps
 * into one state flow, watches the profile for an active ban, and claims quest rewards. Each
 * operation launches in viewModelScope and reads the user id from the current auth session; most
 * stop early when there is none. A claim passes local guards, then a profile sync and ban check,
 * then the repository call. Success marks the quest completed and sets questClaimedId for a short
 * time, and failures show up as localized strings in the error field.
 */
package com.quavenia.steprize.ui.quests

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.R
import com.quavenia.steprize.core.model.Quest
import com.quavenia.steprize.core.model.repository.ActivityRepository
import com.quavenia.steprize.core.model.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.auth.auth
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.Lazy
import io.github.jan.supabase.SupabaseClient

@HiltViewModel
class QuestsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val activityRepository: ActivityRepository,
    private val profileRepository: ProfileRepository,
    private val supabaseClient: Lazy<SupabaseClient>
) : ViewModel() {

    private val _uiState = MutableStateFlow(QuestsUiState())
    /**
     * Ids of claims whose coroutine is still running. The id is removed when that job ends,
     * whether it succeeded, failed or was cancelled.
     */
    private val claimingQuestIds = mutableSetOf<String>()
    val uiState: StateFlow<QuestsUiState> = _uiState.asStateFlow()

    init {
        fetchData()
        observeBanStatus()
    }

    /**
     * The session is read only once. If there is no user at that moment, bans are never watched.
     * The profile flow is launched as its own job, so it keeps collecting after this coroutine
     * returns. It only ever sets showBanDialog to true and never clears it.
     */
    private fun observeBanStatus() {
        viewModelScope.launch {
            try {
                val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id
                if (userId != null) {
                    profileRepository.getProfileFlow(userId).onEach { profile ->
                        if (profile?.isBanned == true) {
                            // A null bannedUntil counts as a ban with no end. A bannedUntil
                            // earlier than the current epoch millis is treated as expired.
                            val isBannedActive = profile.bannedUntil?.let { it > System.currentTimeMillis() } ?: true
                            if (isBannedActive) {
                                _uiState.update { it.copy(showBanDialog = true) }
                            }
                        }
                    }.launchIn(viewModelScope)
                }
            } catch (e: Exception) {}
        }
    }

    /**
     * Any value set here is replaced by the profile's dailySteps the next time fetchData
     * completes.
     */
    fun updateCurrentSteps(steps: Long) {
        _uiState.update { it.copy(currentSteps = steps) }
    }

    fun onAdRewarded() {
    }

    fun onAdDismissed() {
    }

    fun onAdFailed() {
        _uiState.update { it.copy(error = context.getString(R.string.no_ad_available)) }
    }

    fun claimQuestReward(quest: Quest) {
        val state = _uiState.value
        // Both guards read the state at call time and return quietly with no message. A quest
        // whose claim is still running is skipped as well.
        if (state.completedQuestIds.contains(quest.id)) return
        if (state.currentSteps < quest.targetSteps) return
        // add returns false when the id is already present, so a second tap during a running claim
        // does nothing.
        if (!claimingQuestIds.add(quest.id)) return

        // The job's completion handler frees the quest id in every outcome, including the early
        // return when there is no session.
        viewModelScope.launch {
            val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id ?: return@launch
            
            // Try to sync first to catch ban status
            profileRepository.syncProfile(userId)
            // first() takes the profile as it stands after the sync, so a ban the sync picked up
            // blocks the claim.
            val profile = profileRepository.getProfileFlow(userId).first()
            if (profile?.isBanned == true) {
                val isBannedActive = profile.bannedUntil?.let { it > System.currentTimeMillis() } ?: true
                if (isBannedActive) {
                    // A banned user gets the ban title as an error, and the reward is never
                    // requested.
                    _uiState.update { it.copy(error = context.getString(R.string.ban_title)) }
                    return@launch
                }
            }

            val syncResult = activityRepository.claimQuestReward(userId, quest)
            if (syncResult.isSuccess) {
                _uiState.update { 
                    val newIds = it.completedQuestIds + quest.id
                    it.copy(completedQuestIds = newIds, questClaimedId = quest.id)
                }
                // Small delay for UI feedback before clearing the claimed quest
                delay(1500)
                _uiState.update { it.copy(questClaimedId = null) }
            } else {
                val e = syncResult.exceptionOrNull()
                _uiState.update { 
                    // When the failure has no message, an empty string fills the format argument.
                    it.copy(error = context.getString(R.string.quest_claim_error, e?.message ?: ""))
                }
            }
        }.invokeOnCompletion { claimingQuestIds.remove(quest.id) }
    }

    /**
     * Called from init and callable again to refresh. Loading is switched on only after a session
     * is found.
     */
    fun fetchData() {
        viewModelScope.launch {
            val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id ?: run {
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }
            
            _uiState.update { it.copy(isLoading = true, error = null) }
            val questsResult = activityRepository.getActiveQuests()
            
            val profile = profileRepository.getProfileFlow(userId).first()
            val completedIdsResult = activityRepository.getCompletedQuestIds(userId)
            // A failed lookup keeps the quests already known to be claimed.
            val completedIds = completedIdsResult.getOrDefault(_uiState.value.completedQuestIds)

            // If the quest request fails, the previously loaded list stays in place.
            _uiState.update { state ->
                state.copy(
                    quests = questsResult.getOrDefault(state.quests),
                    isLoading = false,
                    error = if (questsResult.isFailure && state.quests.isEmpty()) context.getString(R.string.quest_limited_offline) else null,
                    currentSteps = profile?.dailySteps ?: 0L,
                    completedQuestIds = completedIds
                )
            }
        }
    }
}
