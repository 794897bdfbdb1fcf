package com.quavenia.steprize.ui.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.g40
import unnamed.kx4
import unnamed.u23
import unnamed.wp4

private suspend fun uploadAvatar(supabase: kx4, fileName: String, bytes: ByteArray, avatarUrl: u23<String>, isUploading: u23<Boolean>) {
    try {
        val bucket = wp4.g(supabase).f("avatars")
        g40.a(bucket, fileName, bytes)
        val url = wp4.g(supabase).f("avatars").b(fileName)
        // Both state writes run on Main; avatarUrl is set before isUploading clears.
        withContext(Dispatchers.Main) { avatarUrl.value = url; isUploading.value = false }
    } catch (e: Exception) {
        // Any failure still clears isUploading and leaves avatarUrl unchanged; only the message is
        // logged.
        withContext(Dispatchers.Main) { isUploading.value = false }
        Timber.e("Upload: ${e.message}")
    }
}
