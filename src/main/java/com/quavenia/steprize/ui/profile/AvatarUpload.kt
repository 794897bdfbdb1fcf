package com.quavenia.steprize.ui.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import androidx.compose.runtime.MutableState as u23
import io.github.jan.supabase.SupabaseClient as kx4
import io.github.jan.supabase.storage.storage

private suspend fun uploadAvatar(supabase: kx4, fileName: String, bytes: ByteArray, avatarUrl: u23<String>, isUploading: u23<Boolean>) {
    try {
        val bucket = supabase.storage.from("avatars")
        bucket.upload(fileName, bytes)
        val url = supabase.storage.from("avatars").publicUrl(fileName)
        // Both state writes run on Main; avatarUrl is set before isUploading clears.
        withContext(Dispatchers.Main) { avatarUrl.value = url; isUploading.value = false }
    } catch (e: Exception) {
        // Any failure still clears isUploading and leaves avatarUrl unchanged; only the message is
        // logged.
        withContext(Dispatchers.Main) { isUploading.value = false }
        Timber.e("Upload: ${e.message}")
    }
}
