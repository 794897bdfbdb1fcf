/*
 * Runs an admin support screen: it lists support threads, streams the selected thread's messages,
 * sends agent replies and resolves threads, and manages dead-letter pending mutations. All screen
 * state lives in one AdminDashboardUiState inside a MutableStateFlow, and every method changes it
 * by copying through update. The thread list comes from the get_admin_support_threads RPC, both
 * from a polling loop started at construction and from a one-shot reload after each write.
 * Selecting a thread swaps the single message-collector job, so only one thread's messages are
 * streamed at a time. Dead-letter actions go through PendingMutationDao and MutationProcessor,
 * then reload that list.
 */
package com.quavenia.steprize.ui.admin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.core.database.dao.PendingMutationDao
import com.quavenia.steprize.core.model.SupportMessage
import com.quavenia.steprize.core.model.repository.SupportRepository
import com.quavenia.steprize.core.network.mutation.MutationProcessor
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.storage.storage
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import timber.log.Timber
import dagger.Lazy

/**
 * The SupabaseClient is injected through dagger.Lazy, so it is only created on the first get()
 * call, and later calls return the same instance.
 */
@HiltViewModel
class AdminDashboardViewModel
    @Inject
    constructor(
        @ApplicationContext private val appContext: Context,
        private val supportRepository: SupportRepository,
        private val supabaseClient: Lazy<SupabaseClient>,
        private val pendingMutationDao: PendingMutationDao,
        private val mutationProcessor: MutationProcessor,
    ) : ViewModel() {
        // The private mutable flow is the single source of truth, and uiState exposes it read-only
        // to the UI.
        private val _uiState = MutableStateFlow(AdminDashboardUiState())
        val uiState: StateFlow<AdminDashboardUiState> = _uiState.asStateFlow()

        // Holds the collector for the selected thread's messages, so that a new selection or
        // clearSelection can stop it before messages is replaced.
        private var messagesJob: Job? = null
        // Keeping the loop's Job lets startPollingSupportThreads cancel an earlier loop, so only
        // one poller runs.
        private var threadPollingJob: Job? = null

        // Polling starts when the ViewModel is created, so the list fills without the UI having to
        // call loadSupportThreads.
        init {
            startPollingSupportThreads()
        }

        // Refreshes the support thread list every 10 seconds until cancelled.
        private fun startPollingSupportThreads() {
            threadPollingJob?.cancel()
            threadPollingJob =
                viewModelScope.launch(Dispatchers.IO) {
                    // Runs until viewModelScope is cancelled. A failed fetch only sets errorMessage, and
                    // the loop keeps going.
                    while (true) {
                        try {
                            val threads =
                                supabaseClient.get().postgrest.rpc("get_admin_support_threads")
                                    .decodeList<SupportThreadDto>()
                                    .map { it.toDomain() }
                            _uiState.update { it.copy(supportThreads = threads) }
                        } catch (e: Exception) {
                            _uiState.update { it.copy(errorMessage = e.message) }
                        }
                        // The delay runs after every attempt, success or failure, so a failing RPC
                        // is retried every 10 seconds rather than in a tight loop. delay is also
                        // the point where cancellation ends the loop.
                        delay(10_000)
                    }
                }
        }

        fun selectThread(thread: SupportThread) {
            // Clearing messages at once stops the previous thread's messages from showing under
            // the new selection while the new flow starts.
            _uiState.update { it.copy(selectedThread = thread, messages = emptyList()) }
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Marks the thread read on the server. Any failure is ignored, and the thread
                    // list is reloaded either way.
                    supabaseClient.get().postgrest.rpc(
                        function = "admin_mark_support_read",
                        parameters = buildJsonObject { put("p_thread_id", thread.threadId) },
                    )
                } catch (e: Exception) {}
                loadSupportThreads()
            }
            // Without this cancel, the old thread's collector would keep writing its messages into
            // state alongside the new one.
            messagesJob?.cancel()
            messagesJob =
                viewModelScope.launch(Dispatchers.IO) {
                    // Each emission replaces messages wholesale. An error in the flow sets
                    // errorMessage and ends the collection.
                    supportRepository.getMessages(thread.threadId)
                        .catch { e -> _uiState.update { it.copy(errorMessage = e.message) } }
                        .collectLatest { msgs ->
                            _uiState.update { it.copy(messages = msgs) }
                        }
                }
        }

        fun onReplyTextChanged(text: String) {
            _uiState.update { it.copy(replyText = text) }
        }

        fun setPendingImageUrls(urls: List<String>) {
            // sendReply reads these URLs and clears them after building the optimistic message.
            _uiState.update { it.copy(pendingImageUrls = urls) }
        }

        // Returns the public URL of the uploaded file, or null when the URI cannot be opened, no
        // user is signed in, or any step throws (the error is logged). For example, user id "u1"
        // at 123 ms uploads to "u1/support/123.jpg" in the receipts bucket.
        suspend fun uploadImage(uri: android.net.Uri): String? =
            withContext(Dispatchers.IO) {
                try {
                    val inputStream = appContext.contentResolver.openInputStream(uri) ?: return@withContext null
                    val bytes = inputStream.use { it.readBytes() }
                    val userId = supabaseClient.get().auth.currentUserOrNull()?.id ?: return@withContext null
                    val fileName = "$userId/support/${System.currentTimeMillis()}.jpg"
                    supabaseClient.get().storage["receipts"].upload(fileName, bytes)
                    supabaseClient.get().storage["receipts"].publicUrl(fileName)
                } catch (e: Exception) {
                    Timber.e("Upload failed: ${e.message}")
                    null
                }
            }

        fun sendReply() {
            val thread = _uiState.value.selectedThread ?: return
            val text = _uiState.value.replyText
            val images = _uiState.value.pendingImageUrls
            // The reply is sent if either part is present: text of only whitespace with one image
            // still goes out, but blank text with no images does nothing.
            if (text.isBlank() && images.isEmpty()) return
            val now = System.currentTimeMillis()
            // The message appears before the network call. Its random id is reused as the row id
            // in the insert, so the local and server copies share one id.
            val optimistic =
                SupportMessage(
                    id = UUID.randomUUID().toString(),
                    threadId = thread.threadId,
                    userId = "",
                    text = text,
                    images = images,
                    isFromAgent = true,
                    isResolved = false,
                    createdAt = now,
                )
            // The input fields are cleared at once, in the same update that appends the message,
            // so the UI never shows the message and the old draft together.
            _uiState.update {
                it.copy(
                    messages = it.messages + optimistic,
                    replyText = "",
                    pendingImageUrls = emptyList(),
                )
            }
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val userId = supabaseClient.get().auth.currentUserOrNull()?.id ?: return@launch
                    supabaseClient.get().postgrest.from("support_messages").insert(
                        buildJsonObject {
                            put("id", optimistic.id)
                            put("thread_id", thread.threadId)
                            put("user_id", userId)
                            put("text", text)
                            put("images", JsonArray(images.map { JsonPrimitive(it) }))
                            put("is_from_agent", true)
                            put("is_resolved", false)
                            // The server row gets an ISO-8601 timestamp taken at insert time,
                            // separate from the millisecond value used for the optimistic copy.
                            put("created_at", java.time.Instant.now().toString())
                        },
                    ) {}
                    // Reloading after a successful insert lets the thread list reflect the new
                    // reply without waiting for the next poll.
                    loadSupportThreads()
                } catch (e: Exception) {
                    _uiState.update { it.copy(errorMessage = e.message) }
                }
            }
        }

        // Sets is_resolved on every message whose thread_id matches, not just the latest one, and
        // then reloads the list.
        fun resolveThread(threadId: String) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    supabaseClient.get().postgrest.from("support_messages").update(
                        buildJsonObject { put("is_resolved", true) },
                    ) {
                        filter {
                            eq("thread_id", threadId)
                        }
                    }
                    loadSupportThreads()
                } catch (e: Exception) {
                    _uiState.update { it.copy(errorMessage = e.message) }
                }
            }
        }

        // Performs the same fetch as one polling iteration. It can run alongside the loop, and
        // whichever update finishes last sets supportThreads.
        fun loadSupportThreads() {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val threads =
                        supabaseClient.get().postgrest.rpc("get_admin_support_threads")
                            .decodeList<SupportThreadDto>()
                            .map { it.toDomain() }
                    _uiState.update { it.copy(supportThreads = threads) }
                } catch (e: Exception) {
                    _uiState.update { it.copy(errorMessage = e.message) }
                }
            }
        }

        fun clearSelection() {
            // Cancelling first stops any pending emission from refilling messages after it has
            // been cleared.
            messagesJob?.cancel()
            _uiState.update { it.copy(selectedThread = null, messages = emptyList(), replyText = "") }
        }

        fun dismissError() {
            _uiState.update { it.copy(errorMessage = null) }
        }

        fun loadDeadLetterMutations() {
            viewModelScope.launch(Dispatchers.IO) {
                val mutations = pendingMutationDao.getDeadLetterMutations()
                // The count is taken from the size of the fetched list, so the two values always
                // match after each load.
                _uiState.update { it.copy(deadLetterMutations = mutations, deadLetterCount = mutations.size) }
            }
        }

        fun retryDeadLetterMutation(id: String) {
            viewModelScope.launch(Dispatchers.IO) {
                // Looks the id up in a fresh dead-letter list. If the id is no longer present,
                // nothing is processed and no reload happens.
                val mutation = pendingMutationDao.getDeadLetterMutations().find { it.id == id } ?: return@launch
                mutationProcessor.processMutation(mutation)
                loadDeadLetterMutations()
            }
        }

        fun retryAllDeadLetterMutations() {
            viewModelScope.launch(Dispatchers.IO) {
                // Mutations are processed one after another in list order, and the list is
                // reloaded once at the end.
                pendingMutationDao.getDeadLetterMutations().forEach {
                    mutationProcessor.processMutation(it)
                }
                loadDeadLetterMutations()
            }
        }

        fun dismissDeadLetterMutation(id: String) {
            viewModelScope.launch(Dispatchers.IO) {
                // Deletes the row by id without checking that it is a dead-letter entry, then
                // reloads.
                pendingMutationDao.deleteById(id)
                loadDeadLetterMutations()
            }
        }

        fun dismissAllDeadLetterMutations() {
            viewModelScope.launch(Dispatchers.IO) {
                // Each entry is deleted one call at a time, followed by a single reload.
                pendingMutationDao.getDeadLetterMutations().forEach {
                    pendingMutationDao.deleteById(it.id)
                }
                loadDeadLetterMutations()
            }
        }
    }
