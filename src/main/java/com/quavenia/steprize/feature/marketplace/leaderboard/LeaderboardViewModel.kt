/*
 * Keeps the leaderboard screen state, which is filled from two sources. The main list comes from
 * ProfileRepository and goes into both uiState and leaderboardData.entries. Streak and nearby
 * lists come from Supabase RPC calls and change only leaderboardData. Construction starts an
 * immediate fetch and a 60-second refresh loop, both in viewModelScope, so they end when the
 * ViewModel is cleared.
 */
package com.quavenia.steprize.feature.marketplace.leaderboard

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.feature.marketplace.R
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import timber.log.Timber

@HiltViewModel
class LeaderboardViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileRepository: ProfileRepository,
    private val supabaseClient: Lazy<SupabaseClient>,
) : ViewModel() {

    /**
     * Starts as Loading so the screen shows progress until the fetch started in init finishes.
     */
    private val _uiState = MutableStateFlow<LeaderboardUiState>(LeaderboardUiState.Loading)
    val uiState: StateFlow<LeaderboardUiState> = _uiState

    private val _leaderboardData = MutableStateFlow(LeaderboardData())
    val leaderboardData: StateFlow<LeaderboardData> = _leaderboardData

    init {
        fetchLeaderboard()
        startAutoRefresh()
    }

    /** Re-fetches the leaderboard every 60 s while the ViewModel is alive. */
    private fun startAutoRefresh() {
        viewModelScope.launch {
            while (isActive) {
                // The delay comes first, so the first refresh runs 60 s after construction instead
                // of overlapping the initial fetch.
                delay(60_000L)
                // Unlike fetchLeaderboard, this shows no Loading state, and a failure is only
                // logged, so a visible list is not replaced by an error.
                profileRepository.getLeaderboard()
                    .onSuccess { entries ->
                        if ((_uiState.value as? LeaderboardUiState.Success)?.entries != entries) {
                            // Updates only when the list changed. If the state is Loading or
                            // Error, the cast yields null, which differs from any list, so a
                            // successful refresh replaces it.
                            _uiState.value = LeaderboardUiState.Success(entries)
                            _leaderboardData.value = _leaderboardData.value.copy(entries = entries)
                        }
                    }
                    .onFailure { Timber.w("Auto-refresh failed: ${it.message}") }
            }
        }
    }

    fun fetchLeaderboard() {
        viewModelScope.launch {
            // Resets to Loading on every call, so a manual retry briefly hides the current list.
            _uiState.value = LeaderboardUiState.Loading
            // On failure only uiState changes and leaderboardData keeps its last entries. A null
            // exception message falls back to the localized unknown-error string.
            profileRepository.getLeaderboard()
                .onSuccess { entries ->
                    _uiState.value = LeaderboardUiState.Success(entries)
                    _leaderboardData.value = _leaderboardData.value.copy(entries = entries)
                }
                .onFailure { e ->
                    _uiState.value = LeaderboardUiState.Error(
                        e.message ?: context.getString(R.string.leaderboard_error_unknown)
                    )
                }
        }
    }

    /** Loads the nearby leaderboard around the last known device location, or a default location. */
    fun loadNearby() {
        // These fallback coordinates are used when permission is missing, no cached fix exists, or
        // the lookup throws.
        var lat = 40.4093
        var lng = 49.8671
        try {
            // Use the last known device location when permission is granted
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                val locManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // The cached GPS fix is preferred, and the network provider is asked only when GPS
                // has none. Either can return null.
                val loc: Location? = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (loc != null) {
                    lat = loc.latitude
                    lng = loc.longitude
                }
            }
        } catch (e: Exception) {
            // Keep the default location
        }
        // The location lookup runs on the calling thread before this overload launches the network
        // call.
        loadNearby(lat, lng)
    }

    fun loadStreaks() {
        viewModelScope.launch {
            try {
                val params = buildJsonObject { put("p_limit", 50) }
                val result = supabaseClient.get().postgrest
                    .rpc("get_streak_leaderboard", params)
                    .decodeList<StreakEntryDto>()
                // On success only streakEntries is replaced. On any exception the error field is
                // set and the previous streak list stays.
                _leaderboardData.value = _leaderboardData.value.copy(
                    streakEntries = result.map { it.toDomain() }
                )
            } catch (e: Exception) {
                _leaderboardData.value = _leaderboardData.value.copy(error = e.message)
            }
        }
    }

    fun loadNearby(lat: Double, lng: Double) {
        viewModelScope.launch {
            try {
                val params = buildJsonObject {
                    put("p_ref_lat", lat)
                    put("p_ref_lng", lng)
                    // Limits the RPC to a 10 km radius around the reference point and to at most
                    // 50 rows.
                    put("p_radius_km", 10)
                    put("p_limit", 50)
                }
                val result = supabaseClient.get().postgrest
                    .rpc("get_location_leaderboard", params)
                    .decodeList<NearbyEntryDto>()
                _leaderboardData.value = _leaderboardData.value.copy(
                    nearbyEntries = result.map { it.toDomain() }
                )
            } catch (e: Exception) {
                _leaderboardData.value = _leaderboardData.value.copy(error = e.message)
            }
        }
    }
}
