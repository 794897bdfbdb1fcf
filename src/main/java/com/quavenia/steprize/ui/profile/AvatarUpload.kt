/*
 * Uploads avatar bytes to the Supabase storage bucket "avatars" under the given file name. It then
 * stores the file's public URL in Compose state and clears the uploading flag, making both state
 * writes on the main dispatcher.
 */
package com.quavenia.steprize.ui.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import androidx.compose.runtime.MutableState
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.storage.storage

private suspend fun uploadAvatar(supabase: SupabaseClient, fileName: String, bytes: ByteArray, avatarUrl: MutableState<String>, isUploading: MutableState<Boolean>) {
    try {
        val bucket = supabase.storage.from("avatars")
        bucket.upload(fileName, bytes)
        val url = supabase.storage.from("avatars").publicUrl(fileName)
        withContext(Dispatchers.Main) { avatarUrl.value = url; isUploading.value = false }
    } catch (e: Exception) {
        // Any failure, including in the URL lookup, still clears the uploading flag and leaves
        // avatarUrl unchanged.
        withContext(Dispatchers.Main) { isUploading.value = false }
        Timber.e("Upload: ${e.message}")
    }
}
