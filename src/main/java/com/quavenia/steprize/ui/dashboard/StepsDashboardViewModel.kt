/*
 * Drives the steps dashboard. Once a signed-in session exists, it syncs the profile, loads today's
 * steps, profile and shoe inventory, and builds a Ready state that later collectors keep patching.
 * One dashboardJob owns all per-day collectors. A one-second ticker, combined with the profile and
 * inventory flows, re-evaluates shoe expiry and ban status and restarts everything when the local
 * date changes. Database step totals are pushed into StepSyncManager, and its live count flows
 * back out into currentSteps. Side tasks fetch weather and the BTC price, record the app version,
 * and post an update notification to the Supabase notifications table at most once per six hours
 * per user.
 */
package com.quavenia.steprize.ui.dashboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.R
import com.quavenia.steprize.billing.BillingManager
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.common.StepSyncManager
import com.quavenia.steprize.core.common.guard.SessionExpiryGuard
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.model.repository.ShoeRepository
import com.quavenia.steprize.core.model.repository.StepRepository
import com.quavenia.steprize.core.network.BtcPriceService
import com.quavenia.steprize.core.network.UpdateChecker
import com.quavenia.steprize.core.network.WeatherService
import com.quavenia.steprize.service.StepTrackingService
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import timber.log.Timber

@HiltViewModel
class StepsDashboardViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val profileRepository: ProfileRepository,
    internal val shoeRepository: ShoeRepository,
    private val stepRepository: StepRepository,
    private val supabaseClient: Lazy<SupabaseClient>,
    private val billingManager: Lazy<BillingManager>,
    internal val stepSyncManager: StepSyncManager,
    private val updateChecker: UpdateChecker,
    private val weatherService: WeatherService,
    private val btcPriceService: BtcPriceService,
    private val sessionExpiryGuard: SessionExpiryGuard,
    private val preferenceManager: PreferenceManager,
) : ViewModel() {

    /**
     * Holds the coroutine that owns every per-day collector. Cancelling it stops the daily steps,
     * combine and step-count collectors together, so a restart never leaves two sets running.
     */
    private var dashboardJob: Job? = null

    /**
     * Starts as Loading and only becomes Ready inside startDashboardFlows. Every later patch
     * (weather, permissions, profile) checks for Ready and leaves other states untouched. The
     * internal visibility lets code in the same module write to it.
     */
    internal val _uiState = MutableStateFlow<StepsDashboardUiState>(StepsDashboardUiState.Loading)
    val uiState: StateFlow<StepsDashboardUiState> = _uiState.asStateFlow()

    /**
     * Stays null until the first successful fetchBtcPrice, and keeps its last value when a later
     * fetch returns null.
     */
    private val _btcPrice = MutableStateFlow<String?>(null)
    val btcPrice: StateFlow<String?> = _btcPrice.asStateFlow()

    /**
     * Mirrors StepSyncManager.currentSteps while the dashboard job runs. It starts at 0.
     */
    private val _currentSteps = MutableStateFlow(0L)
    val currentSteps: StateFlow<Long> = _currentSteps.asStateFlow()

    init {
        initialize()
    }

    private fun initialize() {
        val client = supabaseClient.get()
        viewModelScope.launch {
            // Without a session nothing is started and the state stays Loading, which lets
            // ensureInitialized retry later.
            val userId = client.auth.currentSessionOrNull()?.user?.id ?: return@launch
            // The profile sync runs in its own child coroutine, so the dashboard flows and the
            // weather fetch do not wait for it.
            launch { profileRepository.syncProfile(userId) }
            startDashboardFlows(userId)
            fetchWeather()
        }
    }

    fun ensureInitialized() {
        // Only a state still in Loading triggers another initialize. Once Ready is reached,
        // repeated calls do nothing.
        if (_uiState.value is StepsDashboardUiState.Loading) {
            initialize()
        }
    }

    private fun startDashboardFlows(userId: String) {
        // Cancels the previous day's collectors before the new job replaces the reference. A date
        // rollover reaches this line from inside the old job's own combine block.
        dashboardJob?.cancel()
        dashboardJob = viewModelScope.launch {
            // Recomputed on every tick, so the date check below compares the current local day
            // against the day captured when this job started.
            fun todayEpochDay(): Long = LocalDate.now(ZoneId.systemDefault()).toEpochDay()

            val today = todayEpochDay()
            val dailyStepsFlow = stepRepository.getDailyStepsFlow(userId, today)

            // Reads the stored total once and hands it to StepSyncManager before any collector
            // starts, so it has a base count even before the flow emits.
            val dbSteps = stepRepository.getDailySteps(userId, today)

            stepSyncManager.updateDbSteps(dbSteps)

            val profileFlow = profileRepository.getProfileFlow(userId)
            val inventoryFlow = shoeRepository.getUserInventory(userId)

            val initialProfile = profileRepository.getProfileFlow(userId).first()
            val initialInventory = shoeRepository.getUserInventory(userId).first()

            val activeItem = initialInventory.find { it.isActive }
            val now = System.currentTimeMillis()
            // Chrono glass only expires by its expiry time; other shoes fall back to 30 minutes after activation
            val isShoeExpired = if (activeItem != null) {
                if (activeItem.shoe.id == "chrono_glass") {
                    val expiresAt = activeItem.expiresAt
                    expiresAt != null && now > expiresAt
                } else {
                    val expiresAt = activeItem.expiresAt
                    if (expiresAt != null) {
                        now > expiresAt
                    } else {
                        val activatedAt = activeItem.activatedAt
                        activatedAt != null && now - activatedAt > 30 * 60 * 1000L
                    }
                }
            } else {
                false
            }

            // Builds the first Ready state from one snapshot of the profile and inventory. Missing
            // profile fields fall back to level 1, zero steps and balances, and the default
            // username string. Weather is carried over from an earlier Ready state, so a restart
            // after the date changes keeps the last forecast.
            _uiState.value = StepsDashboardUiState.Ready(
                weather = (_uiState.value as? StepsDashboardUiState.Ready)?.weather,
                isTracking = StepTrackingService.isServiceRunning,
                hasPermissions = checkPermissions(),
                isBatteryOptimizationEnabled = isBatteryOptimizationEnabled(),
                showReconnectWarning = sessionExpiryGuard.shouldShowReconnectWarning(),
                showReconnectRequired = sessionExpiryGuard.isExpired(),
                level = initialProfile?.level ?: 1,
                totalSteps = initialProfile?.totalSteps ?: 0L,
                coinBalance = initialProfile?.coinBalance ?: 0.0,
                earningsToday = initialProfile?.dailyEarnings ?: 0.0,
                avatarUrl = initialProfile?.avatarUrl,
                username = initialProfile?.username ?: context.getString(R.string.default_username),
                hasActiveShoe = activeItem != null && !isShoeExpired,
                activeShoeActivatedAt = activeItem?.activatedAt,
                activeShoeName = activeItem?.shoe?.name,
                ownedShoeCount = initialInventory.size,
                firstInventoryId = initialInventory.firstOrNull()?.id,
                isPro = initialProfile?.isPro ?: false,
            )

            // Launched on viewModelScope rather than as a child of this job, so cancelling
            // dashboardJob does not cancel it. Each call of startDashboardFlows, including one
            // after the date changes, launches it again.
            val versionJob = viewModelScope.launch(Dispatchers.IO) {
                updateAppVersion(userId)
            }
            // The completion handler runs whether updateAppVersion finished or was cancelled.
            // Because updateAppVersion swallows its errors, the update check still follows a
            // failed version write.
            versionJob.invokeOnCompletion {
                viewModelScope.launch(Dispatchers.Main) {
                    checkForUpdateAndNotify()
                }
            }

            // Later changes to today's stored steps are forwarded to StepSyncManager.
            // distinctUntilChanged skips repeated equal totals.
            dailyStepsFlow.distinctUntilChanged().onEach { steps ->
                stepSyncManager.updateDbSteps(steps)
            }.launchIn(this)

            // Emits at once and then every second, forever. Its only job is to make combine re-run
            // the expiry and date checks even when the profile and inventory stay unchanged.
            val ticker = flow {
                while (true) {
                    emit(Unit)
                    delay(1_000L)
                }
            }

            // combine emits only after the profile, inventory and ticker flows have each emitted
            // at least once. After that it emits on any of them, so in practice at least once per
            // second.
            combine(
                profileFlow.distinctUntilChanged(),
                inventoryFlow.distinctUntilChanged(),
                ticker
            ) { profile, inventory, _ ->
                if (todayEpochDay() != today) {
                    // The date rolled over; restart with the new day's flows
                    startDashboardFlows(userId)
                }
                val currentItem = inventory.find { it.isActive }
                val currentTime = System.currentTimeMillis()
                val expiresAt = currentItem?.expiresAt
                val activatedAt = currentItem?.activatedAt
                // The branches are checked in order. An explicit expiresAt decides first for every
                // shoe. A chrono_glass shoe without one never expires. Any other shoe expires 30
                // minutes after activatedAt. A shoe with neither time stays active.
                val expired = when {
                    currentItem == null -> false
                    expiresAt != null -> currentTime > expiresAt
                    currentItem.shoe.id == "chrono_glass" -> false
                    activatedAt != null -> currentTime - activatedAt > 30 * 60 * 1000L
                    else -> false
                }
                // The shoe-active flag is computed on Dispatchers.Default together with the
                // profile and inventory, then applied downstream in one state update.
                Triple(profile, inventory, currentItem != null && !expired)
            }.flowOn(Dispatchers.Default).onEach { (profile, inventory, shoeActive) ->
                val currentItem = inventory.find { it.isActive }
                // Updates are dropped unless the state is already Ready. Weather, permission and
                // battery fields are kept from the current state.
                _uiState.update { state ->
                    if (state is StepsDashboardUiState.Ready) {
                        state.copy(
                            level = profile?.level ?: 1,
                            totalSteps = profile?.totalSteps ?: 0L,
                            coinBalance = profile?.coinBalance ?: 0.0,
                            earningsToday = profile?.dailyEarnings ?: 0.0,
                            isPro = profile?.isPro ?: false,
                            avatarUrl = profile?.avatarUrl,
                            hasActiveShoe = shoeActive,
                            activeShoeActivatedAt = currentItem?.activatedAt,
                            activeShoeName = currentItem?.shoe?.name,
                            ownedShoeCount = inventory.size,
                            firstInventoryId = inventory.firstOrNull()?.id,
                            // A null bannedUntil means the ban has no end.
                            isBanned = profile?.isBanned == true &&
                                (profile.bannedUntil == null || profile.bannedUntil > System.currentTimeMillis()),
                            bannedUntil = profile?.bannedUntil
                        )
                    } else {
                        state
                    }
                }
            }.catch { e ->
                Timber.e(e)
            }.launchIn(this)

            // Steps pass through _currentSteps, so the UI can read them directly.
            stepSyncManager.currentSteps.onEach { steps ->
                _currentSteps.value = steps
                // Each new count is converted to Int and passed to a DistanceCalorieUpdater, which
                // is built anew with this view model for every emission.
                DistanceCalorieUpdater(this@StepsDashboardViewModel)(steps.toInt())
            }.launchIn(this)
        }
    }

    private fun isBatteryOptimizationEnabled(): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Returns true when the system is still optimizing this app, meaning the package is not on
        // the ignore list.
        return !pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    internal fun checkPermissions(): Boolean {
        val fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val activityRecognition = ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
        // Both fine location and activity recognition must be granted. Either one missing gives
        // false.
        return fineLocation && activityRecognition
    }

    fun fetchBtcPrice() {
        viewModelScope.launch(Dispatchers.IO) {
            val price = btcPriceService.fetchPrice()
            if (price != null) {
                // The price is truncated to an Int and grouped with the default locale's
                // separator. For example, 64321.7 becomes "64,321" in an English locale.
                val formatted = String.format("%,d", price.toInt())
                _btcPrice.value = context.getString(R.string.btc_price_format, formatted)
            }
        }
    }

    internal fun fetchWeather() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result is ignored. Otherwise the forecast is written on Main, and only if the
            // state is already Ready.
            val weatherData = weatherService.fetchWeather()
            if (weatherData != null) {
                withContext(Dispatchers.Main) {
                    _uiState.update { state ->
                        if (state is StepsDashboardUiState.Ready) state.copy(weather = weatherData) else state
                    }
                }
            }
        }
    }

    fun launchBilling(activity: Activity) {
        // Resolving the lazy BillingManager here means it is only created when a purchase is
        // actually launched.
        billingManager.get().launchBillingFlow(
            activity = activity,
            productId = "STEPRIZE_pro_sub",
            isSubscription = true
        )
    }

    internal fun startTrackingService() {
        val intent = Intent(context, StepTrackingService::class.java).apply {
            action = "ACTION_START_TRACKING"
        }
        try {
            context.startForegroundService(intent)
            // The static running flag is set only if startForegroundService did not throw. A
            // failure is logged and the flag keeps its old value.
            StepTrackingService.isServiceRunning = true
        } catch (e: Exception) {
            Timber.e("Failed to start service: ${e.message}")
        }
    }

    private fun checkForUpdateAndNotify() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val info = updateChecker.checkForUpdates()
                // Nothing is posted unless the checker returns info with a versionCode above 13,
                // and there is a current session.
                if (info != null && info.versionCode > 13) {
                    val client = supabaseClient.get()
                    val uid = client.auth.currentSessionOrNull()?.user?.id ?: return@launch
                    // Skip if an update notification was already sent in the last six hours
                    val cutoff = Instant.now().minusSeconds(6 * 60 * 60L).toString()

                    val existing = client.postgrest["notifications"]
                        .select {
                            filter {
                                eq("type", "update_available")
                                eq("target_user_id", uid)
                                gte("created_at", cutoff)
                            }
                        }

                    val existingList = existing.decodeList<JsonObject>()
                    if (existingList.isEmpty()) {
                        client.postgrest["notifications"].insert(
                            buildJsonObject {
                                put("title", context.getString(R.string.new_update_available_title))
                                put("body", context.getString(R.string.new_update_available_body, info.versionName))
                                put("target_user_id", uid)
                                put("type", "update_available")
                                put("action", "download_update")
                                put("is_active", true)
                            }
                        )
                    }
                }
            } catch (e: Exception) {
                // The update notification is best effort
            }
        }
    }

    /**
     * Writes the fixed version string into the user's profiles row. Any failure is swallowed, so
     * the versionJob completion handler always goes on to the update check.
     */
    private suspend fun updateAppVersion(userId: String) {
        try {
            val client = supabaseClient.get()
            client.postgrest["profiles"].update(
                buildJsonObject { put("app_version", "1.0.13") }
            ) {
                filter { eq("id", userId) }
            }
        } catch (e: Exception) {
        }
    }

    fun onPermissionsGranted() {
        startTrackingService()
        // hasPermissions is set to true without re-checking; battery optimization is read
        // again.
        _uiState.update { state ->
            if (state is StepsDashboardUiState.Ready) {
                state.copy(
                    hasPermissions = true,
                    isBatteryOptimizationEnabled = isBatteryOptimizationEnabled()
                )
            } else {
                state
            }
        }
    }

    /**
     * Re-reads both battery optimization and permissions into the current Ready state. If
     * permissions are now granted and the service flag says it is not running, tracking is
     * started. In any other state nothing happens.
     */
    fun checkStatus() {
        val currentState = _uiState.value
        if (currentState is StepsDashboardUiState.Ready) {
            _uiState.update {
                currentState.copy(
                    isBatteryOptimizationEnabled = isBatteryOptimizationEnabled(),
                    hasPermissions = checkPermissions()
                )
            }
            if (checkPermissions() && !StepTrackingService.isServiceRunning) {
                startTrackingService()
            }
        }
    }
}
