/*
 * Caches user avatar images as files in an "avatars" folder under the app cache, one file per user
 * id. save downloads the URL, decodes it and rewrites it as JPEG at quality 90. If the bytes don't
 * decode, downloadRaw fetches the URL a second time and stores the bytes unchanged. Errors are
 * logged, not thrown, so a failed save leaves no new file. getFile, has and clear find files
 * through the same sanitized name.
 */
package com.quavenia.steprize.core.designsystem.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class AvatarFileCache(private val context: Context) {

    /**
     * The getter builds a new File and calls mkdirs on every access, so the folder exists before
     * any read or write.
     */
    private val cacheDir: File
        get() = File(context.cacheDir, "avatars").also { it.mkdirs() }

    private fun sanitize(userId: String): String {
        // Each character other than a letter, digit, underscore or hyphen becomes an underscore,
        // so "a.b/c" gives "a_b_c.jpg".
        return userId.replace(Regex("[^a-zA-Z0-9_-]"), "_") + ".jpg"
    }

    fun getFile(userId: String): File? {
        val file = File(cacheDir, sanitize(userId))
        return if (file.exists()) file else null
    }

    fun has(userId: String): Boolean = getFile(userId) != null

    fun save(userId: String, imageUrl: String) {
        try {
            // Opening the connection and reading the stream block the calling thread for up to
            // 5000 ms each.
            val connection = URL(imageUrl).openConnection()
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.setRequestProperty("Accept", "image/*")

            val inputStream = connection.getInputStream()
            val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            // Not decodable as a bitmap: store the bytes as they are
            if (bitmap == null) {
                downloadRaw(userId, imageUrl)
                return
            }

            val file = File(cacheDir, sanitize(userId))
            // Any existing file for this user is overwritten.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            }
            bitmap.recycle()
        } catch (e: Exception) {
            Timber.w("Failed to cache avatar for $userId: ${e.message}")
        }
    }

    private fun downloadRaw(userId: String, imageUrl: String) {
        try {
            val file = File(cacheDir, sanitize(userId))
            val connection = URL(imageUrl).openConnection()
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.getInputStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            Timber.w("Raw download failed for $userId: ${e.message}")
        }
    }

    fun clear(userId: String) {
        getFile(userId)?.delete()
    }

    fun clearAll() {
        // Deletes only the direct entries of the folder.
        cacheDir.listFiles()?.forEach { it.delete() }
    }
}
