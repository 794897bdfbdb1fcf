/*
 * Backs the support chat. On creation it loads the user's language from the profiles table and
 * asks the repository for a thread, then mirrors that thread's message flow into messages. Sending
 * appends a local copy at once and then hands the message to the repository. uploadImage stores a
 * picture in the receipts bucket and returns its public URL, which sendMessage accepts in
 * imageUrls. All state lives in three StateFlows, and all coroutines run in viewModelScope, so
 * they stop when the ViewModel is cleared.
 */
package com.quavenia.steprize.feature.support

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quavenia.steprize.core.model.SupportMessage
import com.quavenia.steprize.core.model.repository.SupportRepository
import com.quavenia.steprize.core.network.dto.ProfileDto

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.storage.storage

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

@HiltViewModel
class SupportViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val supportRepository: SupportRepository,
    private val supabaseClient: SupabaseClient
) : ViewModel() {

    /**
     * The whole list is replaced on each repository emission, so a locally appended message lasts
     * only until the next emission.
     */
    private val _messages = MutableStateFlow<List<SupportMessage>>(emptyList())
    val messages: StateFlow<List<SupportMessage>> = _messages.asStateFlow()

    /**
     * Stays null until createThread succeeds, and sendMessage ignores calls while it is null.
     */
    private val _threadId = MutableStateFlow<String?>(null)
    val threadId: StateFlow<String?> = _threadId.asStateFlow()

    /**
     * Starts at "en", which is also used when the profile has no language.
     */
    private val _myLanguage = MutableStateFlow("en")
    val myLanguage: StateFlow<String> = _myLanguage.asStateFlow()

    init {
        refreshLanguage()
        viewModelScope.launch {
            // Only success is handled; on failure no thread is set and no messages are observed.
            supportRepository.createThread().onSuccess { id ->
                _threadId.value = id
                observeMessages(id)
            }
        }
    }

    private fun observeMessages(id: String) {
        viewModelScope.launch {
            supportRepository.getMessages(id).collectLatest { _messages.value = it }
        }
    }

    fun refreshLanguage() {
        viewModelScope.launch {
            // With no signed-in user, the language is left unchanged.
            val uid = supabaseClient.auth.currentUserOrNull()?.id ?: return@launch
            try {
                val profile = supabaseClient.from("profiles").select {
                    filter { eq("id", uid) }
                }.decodeSingle<ProfileDto>()
                _myLanguage.value = profile.language ?: "en"
            } catch (e: Exception) {
                // Keep the current language when the profile can't be loaded
            }
        }
    }

    fun sendMessage(text: String, imageUrls: List<String> = emptyList()) {
        val currentThreadId = _threadId.value ?: return
        // A message needs either non-blank text or at least one image; text-only and image-only
        // messages are both sent.
        if (text.isBlank() && imageUrls.isEmpty()) return
        // Show the message locally while it is being sent
        _messages.value = _messages.value + SupportMessage(
            UUID.randomUUID().toString(), currentThreadId, "",
            text, imageUrls, false,
            false, System.currentTimeMillis()
        )
        viewModelScope.launch {
            // The result is ignored, so a failed send leaves the local copy visible until the next
            // emission.
            supportRepository.sendMessage(text, currentThreadId, imageUrls)
        }
    }

    /**
     * Runs on the IO dispatcher because reading the content stream and uploading both block.
     */
    suspend fun uploadImage(uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            val stream = appContext.contentResolver.openInputStream(uri)
                ?: return@withContext null
            val bytes = stream.use { it.readBytes() }
            val uid = supabaseClient.auth.currentUserOrNull()?.id
                ?: return@withContext null
            // For example, uid "abc" at time 1700000000000 gives "abc/1700000000000.jpg". The
            // extension is always .jpg, whatever the content.
            val path = "$uid/${System.currentTimeMillis()}.jpg"
            supabaseClient.storage.from("receipts").upload(path, bytes)
            supabaseClient.storage.from("receipts").publicUrl(path)
        } catch (e: Exception) {
            // Any failure is logged and turned into null, so the caller only has to check for
            // null.
            Timber.e("Upload: ${e.message}")
            null
        }
    }
}
