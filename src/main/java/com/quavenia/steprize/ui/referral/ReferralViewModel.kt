/*
 * Backs the referral screen with one state flow. It loads the current session user's referral
 * dashboard through the repository, applies entered codes along with a device fingerprint, and
 * shares the user's code through the system chooser. A realtime subscription on that user's
 * referral_rewards rows reloads the dashboard when rows change, at most once every two seconds.
 * Every write to the state goes through update with copy, so the many IO coroutines each change
 * only their own fields.
 */
package com.quavenia.steprize.ui.referral

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.R
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.model.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.RealtimeChannel
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.postgresChangeFlow
import io.github.jan.supabase.realtime.realtime
import java.util.UUID
import javax.inject.Inject
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReferralViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileRepository: ProfileRepository,
    private val preferenceManager: PreferenceManager,
    private val supabaseClientProvider: Lazy<SupabaseClient>
) : ViewModel() {

    /**
     * This is the only source of screen state, and update applies each copy atomically. A
     * finishing load and a finishing code result can therefore land in either order without
     * overwriting each other's fields.
     */
    private val _uiState = MutableStateFlow(ReferralUiState())
    val uiState: StateFlow<ReferralUiState> = _uiState.asStateFlow()

    /**
     * Set only after a signed-in session is found. While it is null, pauseRealtime, resumeRealtime
     * and onCleared do nothing.
     */
    private var realtimeChannel: RealtimeChannel? = null

    /**
     * Both the load and the subscription return early when there is no session. In that case a
     * signed-out user sees only the tooltip flag and isLoading back to false.
     */
    init {
        loadReferralData()
        if (!preferenceManager.isReferralOnboardingDismissed()) {
            _uiState.update { it.copy(showOnboardingTooltip = true) }
        }
        subscribeToReferralUpdates()
    }

    /**
     * nameUUIDFromBytes builds a name-based UUID from the hash of the ANDROID_ID plus the package
     * name. The same device and app always produce the same fingerprint string.
     */
    private fun getDeviceFingerprint(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val raw = "$androidId:${context.packageName}"
        return UUID.nameUUIDFromBytes(raw.toByteArray()).toString()
    }

    private fun subscribeToReferralUpdates() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without a session the coroutine ends here, before any channel is created or
                // stored.
                val userId = supabaseClientProvider.get().auth.currentSessionOrNull()?.user?.id ?: return@launch
                val supabaseClient = supabaseClientProvider.get()
                val channel = supabaseClient.realtime.channel("referral-rewards-$userId")
                realtimeChannel = channel

                val changeFlow = channel.postgresChangeFlow<PostgresAction>(schema = "public") {
                    table = "referral_rewards"
                    filter("referrer_id", FilterOperator.EQ, userId)
                }

                // Subscribing runs in its own child coroutine, so the collector below is started
                // alongside it rather than after it.
                launch { realtimeChannel!!.subscribe() }

                // Throttle state for the collector. Because the field starts at 0, the first event
                // always reloads. Example with events at 0 ms, 1500 ms and 2500 ms: the first
                // reloads, the second is dropped (1500 is not over 2000), and the third reloads
                // (2500 is over 2000). Dropped events are not replayed later.
                var lastRefreshTime = 0L
                launch {
                    changeFlow.collect {
                        // Reload at most once every two seconds
                        val now = System.currentTimeMillis()
                        if (now - lastRefreshTime > 2000) {
                            lastRefreshTime = now
                            // Switching to Main only changes where the launch happens.
                            // loadReferralData itself does its work on IO.
                            launch(Dispatchers.Main) { loadReferralData() }
                        }
                    }
                }
            } catch (_: Exception) {}
        }
    }

    /**
     * The repository's Result carries a Boolean. true marks the code applied and reloads the
     * dashboard so the counts update. false shows the invalid message. A failed Result or a thrown
     * exception shows its message, or the generic error text if it has none.
     */
    fun applyReferralCode(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fingerprint = getDeviceFingerprint()
                val result = profileRepository.applyReferralCode(code, fingerprint)
                result
                    .onSuccess { success ->
                        if (success) {
                            _uiState.update {
                                it.copy(
                                    codeApplied = true,
                                    applyCodeResult = context.getString(R.string.referral_code_applied)
                                )
                            }
                            loadReferralData()
                        } else {
                            _uiState.update {
                                it.copy(applyCodeResult = context.getString(R.string.referral_code_invalid))
                            }
                        }
                    }
                    .onFailure { error ->
                        _uiState.update {
                            it.copy(applyCodeResult = error.message ?: context.getString(R.string.referral_code_error))
                        }
                    }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(applyCodeResult = e.message ?: context.getString(R.string.referral_code_error))
                }
            }
        }
    }

    /**
     * The dismissal is stored in preferences, so the init check keeps the tooltip hidden on later
     * screen creations.
     */
    fun dismissOnboardingTooltip() {
        preferenceManager.dismissReferralOnboarding()
        _uiState.update { it.copy(showOnboardingTooltip = false) }
    }

    /**
     * Clears both fields together, so a shown result does not reappear and a success flag does not
     * linger into the next attempt.
     */
    fun dismissResult() {
        _uiState.update { it.copy(applyCodeResult = null, codeApplied = false) }
    }

    /**
     * isLoading is set back to false on every exit: no session, success, failure and exception. A
     * null code from the dashboard becomes an empty string, which shareReferralCode treats as
     * blank.
     */
    fun loadReferralData() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val userId = supabaseClientProvider.get().auth.currentSessionOrNull()?.user?.id
                    ?: run { _uiState.update { it.copy(isLoading = false) }; return@launch }
                profileRepository.getReferralDashboard(userId)
                    .onSuccess { dashboard ->
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                referralCode = dashboard.referralCode ?: "",
                                referralCount = dashboard.referralCount,
                                totalEarned = dashboard.totalEarned,
                                friends = dashboard.friends
                            )
                        }
                    }
                    .onFailure {
                        _uiState.update { state -> state.copy(isLoading = false) }
                    }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * viewModelScope is already cancelled at this point. The channel removal therefore runs in a
     * new IO scope that outlives the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        realtimeChannel?.let { channel ->
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    supabaseClientProvider.get().realtime.removeChannel(channel)
                } catch (_: Exception) {}
            }
        }
    }

    /**
     * Unsubscribes the existing channel but keeps it stored, so resumeRealtime can subscribe the
     * same channel again.
     */
    fun pauseRealtime() {
        realtimeChannel?.let { channel ->
            viewModelScope.launch(Dispatchers.IO) {
                try { channel.unsubscribe() } catch (_: Exception) {}
            }
        }
    }

    fun resumeRealtime() {
        realtimeChannel?.let { channel ->
            viewModelScope.launch(Dispatchers.IO) {
                try { channel.subscribe() } catch (_: Exception) {}
            }
        }
    }

    fun shareReferralCode() {
        val code = _uiState.value.referralCode
        // With no loaded code, nothing is logged or shared.
        if (code.isBlank()) return

        val shareText = context.getString(R.string.referral_share_text, code)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }

        // The share event is logged fire-and-forget. A failure there is ignored and does not stop
        // the chooser from opening.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                profileRepository.logReferralEvent("share", mapOf("channel" to "system_share", "code" to code))
            } catch (_: Exception) {}
        }

        val chooser = Intent.createChooser(intent, context.getString(R.string.referral_share_title))
        // The context here is the application context rather than an activity. Starting an
        // activity from it needs FLAG_ACTIVITY_NEW_TASK.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
