/*
 * Keeps the state for a chat screen: the chat list, the messages of one observed chat, user search
 * results, the ID of a newly opened chat and the user's language, each held in a private
 * MutableStateFlow and exposed read-only. Chats and messages come from ChatRepository flows.
 * Search, read-marking, image upload and the language lookup go straight to the Supabase client.
 * Sending a message adds it to the list at once and then settles it once the repository call
 * returns.
 */
package com.quavenia.steprize.feature.chat

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.core.model.Chat
import com.quavenia.steprize.core.model.ChatMessage
import com.quavenia.steprize.core.model.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.storage.storage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.put

@HiltViewModel
class ChatViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val chatRepository: ChatRepository,
    private val supabaseClient: SupabaseClient,
) : ViewModel() {

    /**
     * Replaced wholesale by each emission collected in loadChats, and also read by
     * createChatWithUserId to find an existing conversation.
     */
    private val _chats = MutableStateFlow<List<Chat>>(emptyList())
    val chats: StateFlow<List<Chat>> = _chats.asStateFlow()

    /**
     * Each call starts another collector in viewModelScope without cancelling earlier ones, and
     * init already makes one call.
     */
    fun loadChats() {
        viewModelScope.launch {
            chatRepository.getChats().collectLatest { chatList ->
                _chats.value = chatList
            }
        }
    }

    private val _messages = MutableStateFlow<List<ChatMessage>>(emptyList())
    val messages: StateFlow<List<ChatMessage>> = _messages.asStateFlow()

    /**
     * Holds the current message collector so that observeMessages can cancel it before switching
     * to another chat.
     */
    private var messagesJob: Job? = null

    fun observeMessages(chatId: String) {
        messagesJob?.cancel()
        messagesJob = viewModelScope.launch {
            // Runs until another chat is observed or the ViewModel is cleared, and each emission
            // overwrites _messages entirely.
            chatRepository.getMessages(chatId).collectLatest { msgs ->
                _messages.value = msgs
            }
        }
    }

    private val _searchResults = MutableStateFlow<List<ProfileSearchDto>>(emptyList())
    val searchResults: StateFlow<List<ProfileSearchDto>> = _searchResults.asStateFlow()

    private val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching.asStateFlow()

    /**
     * Acts as a one-shot navigation signal: it stays set until onNavigatedToCreatedChat resets it
     * to null.
     */
    private val _createdChatId = MutableStateFlow<String?>(null)
    val createdChatId: StateFlow<String?> = _createdChatId.asStateFlow()

    private var searchJob: Job? = null

    /**
     * Cancels any search still running, so only the latest query can write results.
     */
    fun searchUsers(query: String) {
        searchJob?.cancel()
        if (query.length < 1) { _searchResults.value = emptyList(); _isSearching.value = false; return }
        searchJob = viewModelScope.launch {
            _isSearching.value = true
            try {
                val results = withContext(Dispatchers.IO) {
                    // ilike is case-insensitive, and the trailing % makes this a prefix match, so
                    // the query "ann" finds "Anna" and "annika".
                    supabaseClient.from("profiles")
                        .select { filter { ilike("username", "$query%") } }
                        .decodeList<ProfileSearchDto>()
                }
                // Filter out current user
                val me = currentUserId
                _searchResults.value = results.filter { it.id != me }
            } catch (e: Exception) {
                // Cancelling this search throws here as well, and the isActive check then stops a
                // superseded search from clearing the newer search's results.
                if (isActive) _searchResults.value = emptyList()
            } finally {
                // Runs on success and on failure, so the spinner stops unless a newer search took over.
                if (isActive) _isSearching.value = false
            }
        }
    }

    /**
     * A local chat counts as a match when any of its participants has targetUserId. In that case
     * no network call is made. If the repository call fails, createdChatId stays unchanged.
     */
    fun createChatWithUserId(targetUserId: String) {
        // Check if chat already exists locally
        val existing = _chats.value.find { chat ->
            chat.participants.any { it.userId == targetUserId }
        }
        if (existing != null) {
            _createdChatId.value = existing.id
            return
        }
        viewModelScope.launch {
            chatRepository.createChat(targetUserId).onSuccess { chatId ->
                _createdChatId.value = chatId
                // Reloads the list so that the new chat shows up in chats.
                loadChats()
            }
        }
    }

    fun onNavigatedToCreatedChat() {
        _createdChatId.value = null
    }

    fun clearSearch() { _searchResults.value = emptyList() }

    /**
     * This is a fire-and-forget RPC whose single argument is p_chat_id. Failures are swallowed, so
     * the caller gets no signal.
     */
    fun markChatRead(chatId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                supabaseClient.postgrest.rpc(
                    "mark_chat_read",
                    kotlinx.serialization.json.buildJsonObject {
                        put("p_chat_id", chatId)
                    },
                )
            } catch (_: Exception) {}
        }
    }

    /**
     * Does nothing when both text is blank and there are no images, so a message with images only
     * and empty text is still sent.
     */
    fun sendMessage(chatId: String, text: String, imageUrls: List<String> = emptyList()) {
        if (text.isBlank() && imageUrls.isEmpty()) return
        // Show immediately for instant feedback
        val tempId = java.util.UUID.randomUUID().toString()
        // This temporary entry uses a random UUID as its ID. Its userId becomes an empty string
        // when no one is signed in.
        val tempMsg = ChatMessage(
            id = tempId,
            chatId = chatId,
            userId = currentUserId ?: "",
            text = text,
            images = imageUrls,
            createdAt = System.currentTimeMillis(),
        )
        // Any later emission from observeMessages replaces the whole list, and that includes this
        // temporary entry.
        _messages.value = _messages.value + tempMsg

        viewModelScope.launch {
            chatRepository.sendMessage(chatId, text, imageUrls)
                .onSuccess { realId ->
                    // Replace temp message with server-confirmed one
                    _messages.value = _messages.value.map {
                        // Only the ID changes, so the text, images and local createdAt of the
                        // temporary entry are kept.
                        if (it.id == tempId) it.copy(id = realId) else it
                    }
                }
                .onFailure { e ->
                    // Remove optimistic message on failure
                    _messages.value = _messages.value.filter { it.id != tempId }
                    timber.log.Timber.e("sendMessage failed: ${e.message}")
                }
        }
    }

    /**
     * Read fresh from the auth session on every access, and null when no user is signed in.
     */
    val currentUserId: String? get() = supabaseClient.auth.currentUserOrNull()?.id

    /**
     * Returns a public URL, or null when the URI can't be opened, no user is signed in, or any
     * step throws.
     */
    suspend fun uploadImage(uri: android.net.Uri): String? = withContext(Dispatchers.IO) {
        try {
            val stream = appContext.contentResolver.openInputStream(uri) ?: return@withContext null
            // Reads the whole file into memory before uploading it.
            val bytes = stream.use { it.readBytes() }
            val userId = currentUserId ?: return@withContext null
            // The name is always made from the millisecond timestamp with a .jpg extension,
            // whatever the image's real format.
            val path = "$userId/chat/${System.currentTimeMillis()}.jpg"
            // Writes into the "receipts" bucket under the user's folder, and then builds the URL
            // for that same path.
            supabaseClient.storage["receipts"].upload(path, bytes)
            supabaseClient.storage["receipts"].publicUrl(path)
        } catch (e: Exception) {
            timber.log.Timber.e("Upload failed: ${e.message}"); null
        }
    }

    /**
     * Holds "en" until a profile lookup succeeds, and falls back to "en" when the profile has a
     * null language.
     */
    private val _myLanguage = MutableStateFlow("en")
    val myLanguage: StateFlow<String> = _myLanguage.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so this block has to stay after every
     * property declaration above, or loadChats would find _chats not yet set.
     */
    init {
        // Load language immediately, then chats
        viewModelScope.launch {
            val userId = currentUserId ?: return@launch
            try {
                val profile = supabaseClient.from("profiles")
                    .select { filter { eq("id", userId) } }
                    .decodeList<com.quavenia.steprize.core.network.dto.ProfileDto>()
                    .first()
                _myLanguage.value = profile.language ?: "en"
            } catch (_: Exception) {}
        }
        loadChats()
    }

    /**
     * Runs the same profile query as init, so the language can be reloaded after it has been
     * changed elsewhere.
     */
    fun refreshLanguage() {
        viewModelScope.launch {
            val userId = currentUserId ?: return@launch
            try {
                val profile = supabaseClient.from("profiles")
                    .select { filter { eq("id", userId) } }
                    .decodeList<com.quavenia.steprize.core.network.dto.ProfileDto>()
                    .first()
                _myLanguage.value = profile.language ?: "en"
            } catch (_: Exception) {}
        }
    }
}
