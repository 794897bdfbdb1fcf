/*
 * Backs an admin screen by holding one AdminUiState in a StateFlow and filling it from Supabase
 * table queries, Postgrest RPCs and one direct HTTP call. Each network action launches a coroutine
 * on Dispatchers.IO. On success it copies fresh data into the state, and on failure it copies a
 * message into errorMessage. Actions that change data then reload the affected list: redemptions
 * through loadRedemptions, users through refreshUsers and deliveries through
 * loadPendingDeliveries. errorMessage also carries success texts for cleanup and sent
 * notifications, and the dismiss methods clear one field at a time.
 */
package com.quavenia.steprize.ui.profile

import android.content.Context
import com.quavenia.steprize.R
import com.quavenia.steprize.core.model.repository.ProfileRepository
import com.quavenia.steprize.core.network.dto.ProfileDto
import com.quavenia.steprize.core.network.dto.RedemptionDto
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import timber.log.Timber

/**
 * The Supabase client is injected as a dagger Lazy, so it is built on the first get() call and the
 * same instance is reused after that. The application context is used only to read string
 * resources and the package name.
 */
@HiltViewModel
class AdminPanelViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileRepository: ProfileRepository,
    private val supabaseClient: Lazy<SupabaseClient>
) : ViewModel() {

    /**
     * All writes go through update, which applies its lambda atomically and retries on contention,
     * so coroutines finishing at the same time on the IO pool do not overwrite each other's
     * fields.
     */
    private val _uiState = MutableStateFlow(AdminUiState())
    val uiState: StateFlow<AdminUiState> = _uiState.asStateFlow()

    // ── Helpers ──────────────────────────────────────────────────────

    private fun getSupabaseCredentials(): Pair<String, String>? {
        // Looks up the BuildConfig class by the runtime package name and reads two static fields
        // by reflection. A missing class, a missing field or a non-String value all land in the
        // catch, which logs the problem and returns null.
        return try {
            val buildConfigClass = Class.forName("${context.packageName}.BuildConfig")
            val url = buildConfigClass.getField("SUPABASE_URL").get(null) as String
            val key = buildConfigClass.getField("SUPABASE_ANON_KEY").get(null) as String
            url to key
        } catch (e: Exception) {
            Timber.e(e, "BuildConfig not found — SUPABASE_URL and SUPABASE_ANON_KEY must be provided via local.properties")
            null
        }
    }

    /**
     * Has no try of its own, so a failure propagates to the caller's catch. If the preceding
     * mutation succeeded but this reload fails, the caller's ban, unban, coin or step error is
     * shown. Unlike loadUsers, it does not open the users dialog.
     */
    private suspend fun refreshUsers() {
        val users = supabaseClient.get().postgrest
            .rpc(function = "get_all_users")
            .decodeList<AdminUserDto>()
        _uiState.update { it.copy(users = users.map { dto -> dto.toDomain() }) }
    }

    // ── Public Actions ───────────────────────────────────────────────

    fun loadRedemptions() {
        // Only rows whose status is "pending" are fetched.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val client = supabaseClient.get()
                val redemptions = client
                    .from("redemptions")
                    .select { filter { eq("status", "pending") } }
                    .decodeList<RedemptionDto>()
                    .map { it.toDomain() }

                // Usernames are looked up once per user and reused for later redemptions
                val nameCache = mutableMapOf<String, String>()
                // getOrPut is inline, so the suspend query can run inside its lambda. A user with
                // no profile row makes first() throw, and a null username also falls back, so both
                // cases yield the first 8 characters of the id. For example, "3f9a2c1b-77…"
                // becomes "3f9a2c1b". The fallback is cached as well, so each distinct user is
                // queried at most once per load.
                suspend fun getUserName(userId: String): String {
                    return nameCache.getOrPut(userId) {
                        try {
                            client
                                .from("profiles")
                                .select { filter { eq("id", userId) } }
                                .decodeList<ProfileDto>()
                                .first()
                                .username ?: userId.take(8)
                        } catch (e: Exception) {
                            userId.take(8)
                        }
                    }
                }

                // Lookups run one after another in list order. itemName is replaced by the
                // formatted display string built from the username and the original item name, so
                // the state no longer holds the raw item name.
                val enriched = redemptions.map { redemption ->
                    val username = getUserName(redemption.userId)
                    redemption.copy(
                        itemName = context.getString(
                            R.string.admin_redemption_display,
                            username,
                            redemption.itemName
                        )
                    )
                }

                // The whole list is replaced, and redemptions that are no longer pending simply
                // disappear.
                _uiState.update { it.copy(redemptions = enriched, showRedemptions = true) }
            } catch (e: Exception) {
                // On failure the previous redemptions list is kept, and the dialog is still opened
                // so the error appears next to it.
                _uiState.update {
                    it.copy(
                        errorMessage = context.getString(R.string.profile_admin_load_error, e.message ?: ""),
                        showRedemptions = true
                    )
                }
            }
        }
    }

    fun loadUsers() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // This is the same RPC as refreshUsers, but here the mapping happens inside the
                // call chain and the dialog flag is set.
                val users = supabaseClient.get().postgrest
                    .rpc(function = "get_all_users")
                    .decodeList<AdminUserDto>()
                    .map { it.toDomain() }
                // Unlike redemptions, showUsers is only set on success, so a failed load leaves
                // it unchanged.
                _uiState.update { it.copy(users = users, showUsers = true) }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(errorMessage = context.getString(R.string.profile_admin_users_error, e.message ?: ""))
                }
            }
        }
    }

    fun approveRedemption(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The parameters are passed as a plain Map here, while the user actions build a
                // JsonObject.
                supabaseClient.get().postgrest.rpc(
                    function = "approve_redemption",
                    parameters = mapOf("redemption_id" to id)
                )
                // loadRedemptions starts its own coroutine, so this returns without waiting. A
                // failing reload is reported as a load error, not an approve error.
                loadRedemptions()
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(errorMessage = context.getString(R.string.profile_admin_approve_error, e.message ?: ""))
                }
            }
        }
    }

    fun rejectRedemption(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.get().postgrest.rpc(
                    function = "reject_redemption",
                    parameters = mapOf("redemption_id" to id)
                )
                // This mirrors approve: the list is reloaded only after the RPC returns without
                // throwing.
                loadRedemptions()
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(errorMessage = context.getString(R.string.profile_admin_reject_error, e.message ?: ""))
                }
            }
        }
    }

    /**
     * hours defaults to 0 and is sent to the server unchanged.
     */
    fun banUser(userId: String, hours: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.get().postgrest.rpc(
                    function = "ban_user",
                    parameters = buildJsonObject {
                        put("p_user_id", userId)
                        put("p_duration_hours", hours)
                    }
                )
                refreshUsers()
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(errorMessage = context.getString(R.string.profile_admin_ban_error, e.message ?: ""))
                }
            }
        }
    }

    fun unbanUser(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.get().postgrest.rpc(
                    function = "unban_user",
                    parameters = buildJsonObject {
                        put("p_user_id", userId)
                    }
                )
                refreshUsers()
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(errorMessage = context.getString(R.string.profile_admin_unban_error, e.message ?: ""))
                }
            }
        }
    }

    /**
     * The amount and reason are passed through as given, and reason defaults to "Admin" when the
     * caller omits it.
     */
    fun adjustCoins(userId: String, amount: Double, reason: String = "Admin") {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.get().postgrest.rpc(
                    function = "adjust_coins",
                    parameters = buildJsonObject {
                        put("p_user_id", userId)
                        put("p_amount", amount)
                        put("p_reason", reason)
                    }
                )
                refreshUsers()
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(errorMessage = context.getString(R.string.profile_admin_coin_error, e.message ?: ""))
                }
            }
        }
    }

    /**
     * The step amount is a Long, unlike the Double used for coins.
     */
    fun adjustSteps(userId: String, amount: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.get().postgrest.rpc(
                    function = "adjust_steps",
                    parameters = buildJsonObject {
                        put("p_user_id", userId)
                        put("p_amount", amount)
                    }
                )
                refreshUsers()
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(errorMessage = context.getString(R.string.profile_admin_step_error, e.message ?: ""))
                }
            }
        }
    }

    fun loadAnalytics() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The RPC returns a list and only its first row is used. An empty result makes
                // first() throw, which shows the analytics error.
                val analytics = supabaseClient.get().postgrest
                    .rpc(function = "get_analytics")
                    .decodeList<AdminAnalyticsDto>()
                    .first()
                    .toDomain()
                _uiState.update { it.copy(analytics = analytics) }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(errorMessage = context.getString(R.string.profile_admin_analytics_error, e.message ?: ""))
                }
            }
        }
    }

    /**
     * Setting analytics to null is what hides the analytics view.
     */
    fun dismissAnalytics() {
        _uiState.update { it.copy(analytics = null) }
    }

    fun checkNotificationsPaused() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val rows = supabaseClient.get()
                    .from("admin_config")
                    .select {
                        filter { eq("key", "notifications_paused") }
                        limit(1)
                    }
                    .decodeList<JsonObject>()
                // Any missing row or missing "value" key yields false. Otherwise toBoolean is true
                // only for "true" ignoring case, so "TRUE" gives true and "1" gives false. A value
                // that is a JSON object or array makes jsonPrimitive throw, and the catch below
                // then keeps the old flag.
                val paused = rows.firstOrNull()?.get("value")?.jsonPrimitive?.content?.toBoolean() ?: false
                _uiState.update { it.copy(notificationsPaused = paused) }
            } catch (e: Exception) {
                // A failed lookup leaves the current state unchanged
            }
        }
    }

    fun pauseNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.get().postgrest.rpc(
                    function = "toggle_notifications_pause",
                    parameters = buildJsonObject {
                        put("p_paused", JsonPrimitive(true))
                    }
                )
                // The flag changes only after the RPC returns, so the UI never shows a pause the
                // server did not accept.
                _uiState.update { it.copy(notificationsPaused = true) }
            } catch (e: Exception) {
                // The raw exception message is used here without a formatted prefix, with a
                // generic text only when the message is null.
                _uiState.update { it.copy(errorMessage = e.message ?: context.getString(R.string.admin_unknown_error)) }
            }
        }
    }

    fun resumeNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.get().postgrest.rpc(
                    function = "toggle_notifications_pause",
                    parameters = buildJsonObject {
                        put("p_paused", JsonPrimitive(false))
                    }
                )
                _uiState.update { it.copy(notificationsPaused = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(errorMessage = e.message ?: context.getString(R.string.admin_unknown_error)) }
            }
        }
    }

    /**
     * These two only toggle the dialog flag, and the cleanup itself runs in performCleanup.
     */
    fun showCleanup() { _uiState.update { it.copy(showCleanup = true) } }
    fun dismissCleanup() { _uiState.update { it.copy(showCleanup = false) } }

    fun performCleanup(cleanupType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // isLoading is set inside the try, and both the success path and the catch clear
                // it, so a failure cannot leave the spinner on.
                _uiState.update { it.copy(isLoading = true) }
                supabaseClient.get().postgrest.rpc(
                    function = "admin_cleanup_data",
                    parameters = buildJsonObject {
                        put("cleanup_type", cleanupType)
                    }
                )
                // The success text is delivered through errorMessage, so the UI shows it the same
                // way as an error.
                _uiState.update { it.copy(isLoading = false, errorMessage = context.getString(R.string.admin_cleanup_success)) }
            } catch (e: Exception) {
                val msg = e.message ?: context.getString(R.string.admin_unknown_error)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = context.getString(R.string.admin_cleanup_error, msg)
                    )
                }
            }
        }
    }

    fun loadPendingDeliveries() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val client = supabaseClient.get()
                val rows = client
                    .from("pending_deliveries")
                    .select {
                        filter { eq("status", "pending") }
                        // Newest deliveries come first.
                        order("created_at", order = io.github.jan.supabase.postgrest.query.Order.DESCENDING)
                    }
                    .decodeList<JsonObject>()

                // Usernames are looked up once per user and reused for later deliveries
                val nameCache = mutableMapOf<String, String>()
                // Rows without a user_id are dropped. Other missing fields become empty strings
                // rather than dropping the row.
                val deliveries = rows.mapNotNull { row ->
                    val userId = row["user_id"]?.jsonPrimitive?.content ?: return@mapNotNull null
                    // This uses the same per-load name cache and 8-character fallback as
                    // loadRedemptions, here inside an inline mapNotNull lambda.
                    val username = nameCache.getOrPut(userId) {
                        try {
                            client.from("profiles")
                                .select { filter { eq("id", userId) } }
                                .decodeList<ProfileDto>()
                                .first()
                                .username ?: userId.take(8)
                        } catch (e: Exception) {
                            userId.take(8)
                        }
                    }
                    PendingDelivery(
                        id         = row["id"]?.jsonPrimitive?.content ?: "",
                        userId     = userId,
                        userName   = username,
                        itemType   = row["item_type"]?.jsonPrimitive?.content ?: "",
                        createdAt  = row["created_at"]?.jsonPrimitive?.content ?: ""
                    )
                }
                _uiState.update { it.copy(pendingDeliveries = deliveries) }
            } catch (e: Exception) {
                // The exception message is stored as it is, without a localized prefix.
                _uiState.update { it.copy(errorMessage = e.message) }
            }
        }
    }

    fun deliverItem(deliveryId: String, userId: String, itemType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is set before the try, so every path below replaces it with either Success
            // or Error.
            _uiState.update { it.copy(deliveryState = DeliveryState.Loading) }
            try {
                // An unknown item type throws before any network call and ends in the Error state.
                val rpcFunction = when (itemType) {
                    "gift_box"    -> "admin_deliver_gift_box"
                    "chrono_glass" -> "admin_deliver_chrono_glass"
                    else          -> throw Exception("Unknown item type: $itemType")
                }
                // The grant RPC runs first, and only after it returns is the delivery row marked
                // as delivered.
                supabaseClient.get().postgrest.rpc(
                    function = rpcFunction,
                    parameters = buildJsonObject {
                        put("p_user_id", JsonPrimitive(userId))
                    }
                )
                supabaseClient.get().from("pending_deliveries").update(
                    buildJsonObject {
                        put("status",       JsonPrimitive("delivered"))
                        // Instant.toString gives an ISO-8601 UTC timestamp ending in "Z".
                        put("delivered_at", JsonPrimitive(Instant.now().toString()))
                    }
                ) {
                    filter { eq("id", deliveryId) }
                }
                // All underscores become spaces, and only the first character is uppercased, so
                // "chrono_glass" becomes "Chrono glass".
                val label = itemType.replace("_", " ")
                    .replaceFirstChar { it.uppercase() }
                _uiState.update {
                    it.copy(deliveryState = DeliveryState.Success(label))
                }
                // The Success state stays until dismissDeliveryState resets it, while the list
                // refreshes in its own coroutine.
                loadPendingDeliveries()
            } catch (e: Exception) {
                val msg = e.message ?: context.getString(R.string.admin_unknown_error)
                _uiState.update {
                    it.copy(
                        errorMessage  = msg,
                        deliveryState = DeliveryState.Error(msg)
                    )
                }
            }
        }
    }

    /**
     * A null userIds broadcasts to everyone. An empty list still sends receiver_ids as an empty
     * array, without the broadcast flag.
     */
    fun sendNotification(title: String, body: String, userIds: List<String>? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the credentials or the admin's session cannot be read, `!!` throws here and the
                // outer catch reports it as a notification error, so no request is sent.
                val (url, key) = getSupabaseCredentials()!!
                val accessToken = supabaseClient.get().auth.currentAccessTokenOrNull()!!
                // The edge function path is appended to the project URL read from BuildConfig.
                val endpoint = URL("$url/functions/v1/send-push")
                val conn = endpoint.openConnection() as HttpURLConnection
                conn.apply {
                    requestMethod = "POST"
                    setRequestProperty("Content-Type", "application/json")
                    // The anon key and the admin's own session token are both sent, the token as a
                    // Bearer credential.
                    setRequestProperty("apikey", key)
                    setRequestProperty("Authorization", "Bearer $accessToken")
                    doOutput = true
                    // Both timeouts are 15 seconds, and a timeout throws into the outer catch.
                    connectTimeout = 15_000
                    readTimeout = 15_000
                }

                val payloadJson = buildJsonObject {
                    // Only one of receiver_ids and broadcast is ever present in the payload.
                    if (userIds != null) {
                        put("receiver_ids", JsonArray(userIds.map { JsonPrimitive(it) }))
                    } else {
                        put("broadcast", JsonPrimitive(true))
                    }
                    put("notification_title", JsonPrimitive(title))
                    put("notification_body", JsonPrimitive(body))
                }.toString()

                try {
                    // Opening the output stream is what actually connects and sends the request.
                    conn.outputStream.write(payloadJson.toByteArray(Charsets.UTF_8))
                    conn.outputStream.flush()

                    // Reading responseCode waits for the server's reply.
                    val status = conn.responseCode
                    if (status !in 200..299) {
                        // A non-2xx status uses the error body as the message, or "HTTP 500" and
                        // the like when there is no body.
                        val response = conn.errorStream
                            ?.bufferedReader()
                            ?.readText()
                            ?: "HTTP $status"
                        throw Exception(response)
                    }

                    _uiState.update { it.copy(errorMessage = context.getString(R.string.profile_admin_notify_sent)) }
                } finally {
                    // The connection is released on success and on every throw, before the outer
                    // catch formats the error.
                    conn.disconnect()
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(errorMessage = context.getString(R.string.profile_admin_notify_error, e.message ?: ""))
                }
            }
        }
    }

    /**
     * This only stores the query, and no filtering happens in this class.
     */
    fun setSearchQuery(q: String) { _uiState.update { it.copy(searchQuery = q) } }
    /**
     * The dismiss methods hide a view without clearing its list, so reopening shows the old data
     * until a reload finishes.
     */
    fun dismissUsers() { _uiState.update { it.copy(showUsers = false) } }
    fun dismissRedemptions() { _uiState.update { it.copy(showRedemptions = false) } }
    fun dismissError() { _uiState.update { it.copy(errorMessage = null) } }
    fun dismissDeliveryState() {
        _uiState.update { it.copy(deliveryState = DeliveryState.Idle) }
    }
}
