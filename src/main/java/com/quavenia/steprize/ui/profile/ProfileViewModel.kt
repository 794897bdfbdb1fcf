/*
 * Keeps the profile screen's state in one StateFlow and fills it from several sources. On creation
 * it starts loading the profile and the streak. Profile data arrives by observing a repository
 * flow. Sync calls run one after another, and a repeating loop syncs the profile again every 30
 * seconds. Every public method is a UI action that launches in viewModelScope and writes into the
 * same state through update, which retries until its change applies, so changes from concurrent
 * coroutines are not lost.
 */
package com.quavenia.steprize.ui.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.R
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.network.UpdateChecker
import com.quavenia.steprize.core.network.dto.ProfileUpdateDto
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Supabase client comes wrapped in dagger Lazy, so it is only created on the first get(),
 * which happens inside coroutines started from init.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileRepository: ProfileRepository,
    private val updateChecker: UpdateChecker,
    private val supabaseClient: Lazy<SupabaseClient>,
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads the read-only view below.
     */
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()

    /**
     * Each call launches its own coroutine, so the streak request does not wait for the profile
     * load.
     */
    init {
        loadProfile()
        loadStreak()
    }

    /**
     * Without a current session, the load stops before anything is observed, and isLoading keeps
     * its initial value.
     */
    private fun loadProfile() {
        viewModelScope.launch {
            // 수파베이스에서 현재 유저 ID 가져오기
            val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id ?: return@launch

            // launchIn starts collecting in a separate coroutine, so the syncs below begin without
            // waiting for the first emission. After catch handles an error, this collection ends
            // for good.
            profileRepository.getProfileFlow(userId)
                .onEach { profile ->
                    _uiState.update { it.copy(profile = profile, isLoading = false) }
                }
                .catch { e ->
                    _uiState.update { it.copy(isLoading = false, errorMessage = e.message) }
                }
                .launchIn(viewModelScope)

            // 프로필 동기화
            profileRepository.syncProfile(userId)

            // 대기 중인 데이터 동기화
            profileRepository.syncPendingData()

            // 30초 간격 자동 동기화
            viewModelScope.launch {
                // The first repeat comes 30 seconds after launch. delay is cancellable, so the
                // loop ends when viewModelScope is cancelled as the ViewModel is cleared.
                while (true) {
                    delay(30_000L)
                    profileRepository.syncProfile(userId)
                }
            }

            // 레퍼럴 현황 로드
            profileRepository.getReferralDashboard(userId).onSuccess { dashboard ->
                _uiState.update { it.copy(referralCount = dashboard.referralCount) }
            }
        }
    }

    fun checkForUpdates() {
        viewModelScope.launch {
            val updateInfo = updateChecker.checkForUpdates()
            // An update is shown only for a non-null result with versionCode above 13. For
            // example, 14 fills updateInfo, while 13 or null clears it and shows the up-to-date
            // message.
            val hasUpdate = updateInfo != null && updateInfo.versionCode > 13
            _uiState.update {
                it.copy(
                    updateInfo = if (hasUpdate) updateInfo else null,
                    showUpToDateMessage = !hasUpdate,
                )
            }
        }
    }

    fun dismissError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun dismissUpToDateMessage() {
        _uiState.update { it.copy(showUpToDateMessage = false) }
    }

    fun dismissUpdateDialog() {
        _uiState.update { it.copy(updateInfo = null) }
    }

    /**
     * Public, so the UI can call it again to refresh the streak count.
     */
    fun loadStreak() {
        viewModelScope.launch {
            try {
                // first() throws on an empty result. That exception, like any other, is swallowed,
                // so streakCount keeps its previous value.
                supabaseClient.get()
                    .postgrest
                    .rpc("get_user_streak")
                    .decodeList<StreakResultDto>()
                    .first()
                    .let { dto ->
                        _uiState.update { it.copy(streakCount = dto.current_streak) }
                    }
            } catch (_: Exception) { /* 스트릭 로드 실패는 무시 */ }
        }
    }

    /**
     * Sets only the isSignedOut flag in state.
     */
    fun signOut() {
        _uiState.update { it.copy(isSignedOut = true) }
    }

    fun updateUsername(name: String) {
        viewModelScope.launch {
            val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id ?: return@launch
            
            // Both branches below reset isLoading. A missing session returns before the flag is
            // set, so that case never leaves a spinner running.
            _uiState.update { it.copy(isLoading = true) }
            val result = profileRepository.updateUsername(userId, name)
            if (result.isSuccess) {
                _uiState.update { it.copy(isLoading = false) }
            } else {
                _uiState.update { it.copy(isLoading = false, errorMessage = result.exceptionOrNull()?.message) }
            }
        }
    }

    /**
     * Runs on the IO dispatcher and upserts a single row made of the user id and the language
     * code. Any failure is logged and its message goes to errorMessage.
     */
    fun updateLanguage(langCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id ?: return@launch
                supabaseClient.get().postgrest["profiles"].upsert(listOf(mapOf("id" to userId, "language" to langCode)))
            } catch (e: Exception) {
                Timber.e("Language save error: ${e.message}")
                _uiState.update { it.copy(errorMessage = e.message) }
            }
        }
    }

    /**
     * A blank avatarUrl, gender or birthDate is sent as null, while firstName and lastName are
     * sent as given, even when empty.
     */
    fun updateProfileSettings(firstName: String, lastName: String, username: String, avatarUrl: String, gender: String = "", birthDate: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = supabaseClient.get().auth.currentSessionOrNull()?.user?.id ?: return@launch

                Timber.d("Saving: firstName=$firstName lastName=$lastName gender=$gender birthDate=$birthDate")

                val dto = ProfileUpdateDto(
                    id = userId,
                    username = username,
                    avatarUrl = avatarUrl.ifBlank { null },
                    lastModified = System.currentTimeMillis(),
                    // 직접 DB 업데이트 시 항상 포함
                    firstName = firstName,
                    lastName = lastName,
                    gender = gender.ifBlank { null },
                    birthDate = birthDate.ifBlank { null },
                )

                // If this upsert throws, the sync below is skipped and the catch shows the error
                // instead.
                supabaseClient.get().postgrest["profiles"].upsert(listOf(dto))

                // 즉시 동기화
                Timber.d("Upsert succeeded, syncing...")
                // Pulls the saved row back so the observed profile flow reflects the new values.
                profileRepository.syncProfile(userId)
                Timber.d("Sync completed")
            } catch (e: Exception) {
                Timber.e("Settings save error: ${e.message}")
                // A null exception message becomes an empty string in the localized error text.
                _uiState.update { it.copy(errorMessage = context.getString(R.string.profile_settings_save_error, e.message ?: "")) }
            }
        }
    }
}
