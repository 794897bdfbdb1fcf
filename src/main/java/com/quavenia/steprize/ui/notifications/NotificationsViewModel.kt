/*
 * Holds the notification screen's state in one StateFlow and keeps it in step with server-side RPC
 * calls. Each action launches a coroutine on the IO dispatcher and calls one RPC. Only after that
 * call returns without throwing does it apply the matching change to the local list and recount
 * the unread items. Actions that change the unread total also pass the new count to
 * NotificationCountHolder, so a shared badge matches the list. The list loads once at
 * construction, and loadNotifications can be called again to fetch it afresh.
 */
package com.quavenia.steprize.ui.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val supabaseClient: SupabaseClient
) : ViewModel() {

    private val _uiState = MutableStateFlow(NotificationsUiState())
    val uiState: StateFlow<NotificationsUiState> = _uiState.asStateFlow()

    init {
        loadNotifications()
    }

    fun loadNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            // isLoading is set before the request and cleared on both the success and failure
            // paths, so the loading flag does not stay on after a thrown call.
            _uiState.update { it.copy(isLoading = true) }
            try {
                val rows = supabaseClient.postgrest
                    .rpc("get_notifications")
                    .decodeList<NotificationRowDto>()
                // Each server row maps to exactly one item; a null creation time becomes an empty
                // string so createdAt is never null.
                val notifications = rows.map { dto ->
                    AppNotification(
                        id = dto.r_id,
                        title = dto.r_title,
                        body = dto.r_body,
                        createdAt = dto.r_created_at ?: "",
                        type = dto.r_type,
                        referenceId = dto.r_reference_id,
                        action = dto.r_action,
                        senderName = dto.r_sender_name,
                        isRead = dto.r_is_read
                    )
                }
                val unreadCount = notifications.count { !it.isRead }
                // A successful load also clears any earlier errorMessage.
                _uiState.update { it.copy(notifications = notifications, isLoading = false, unreadCount = unreadCount, errorMessage = null) }
            } catch (e: Exception) {
                Timber.e("loadNotifications failed")
                // The previous list stays in place; only the exception message, which may be null,
                // is exposed.
                _uiState.update { it.copy(isLoading = false, errorMessage = e.message) }
            }
        }
    }

    fun markRead(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = mapOf("p_notification_id" to id)
                supabaseClient.postgrest.rpc("mark_notification_read", params)
                // The count is captured inside update's lambda because update can rerun the lambda
                // under contention, and the value from the final run is the one committed. For
                // example, with three items of which two are unread, marking one of the unread
                // ones leaves newUnreadCount at 1.
                var newUnreadCount = 0
                _uiState.update { state ->
                    val updated = state.notifications.map {
                        // Only the matching id changes; an id not in the list leaves every item as
                        // it was, but the count is still recomputed.
                        if (it.id == id) it.copy(isRead = true) else it
                    }
                    newUnreadCount = updated.count { !it.isRead }
                    state.copy(notifications = updated, unreadCount = newUnreadCount)
                }
                // Keep the shared badge count in sync with the list
                NotificationCountHolder.update(newUnreadCount)
            } catch (e: Exception) {
                Timber.e("markRead failed for id=$id")
            }
        }
    }

    fun markAllRead() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.postgrest.rpc("mark_all_notifications_read")
                _uiState.update { state ->
                    val updated = state.notifications.map { it.copy(isRead = true) }
                    state.copy(notifications = updated, unreadCount = 0)
                }
                // Every local item is now read, so the badge is set to zero directly rather than
                // recounted.
                NotificationCountHolder.update(0)
            } catch (e: Exception) {
                Timber.e("markAllRead failed")
            }
        }
    }

    fun deleteNotification(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = mapOf("p_notification_id" to id)
                supabaseClient.postgrest.rpc("delete_single_notification", params)
                var newUnreadCount = 0
                _uiState.update { state ->
                    val updated = state.notifications.filter { it.id != id }
                    newUnreadCount = updated.count { !it.isRead }
                    state.copy(notifications = updated, unreadCount = newUnreadCount)
                }
                NotificationCountHolder.update(newUnreadCount)
            } catch (e: Exception) {
                Timber.e("deleteNotification failed for id=$id")
            }
        }
    }

    fun clearAll() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.postgrest.rpc("clear_all_notifications")
                // If the RPC throws, the catch only logs, and the list and badge keep their
                // previous values.
                _uiState.update { it.copy(notifications = emptyList(), unreadCount = 0) }
                NotificationCountHolder.update(0)
            } catch (e: Exception) {
                Timber.e("clearAll failed")
            }
        }
    }

    fun dismissError() {
        // Updates the state synchronously on the caller's thread with no network call.
        _uiState.update { it.copy(errorMessage = null) }
    }
}
