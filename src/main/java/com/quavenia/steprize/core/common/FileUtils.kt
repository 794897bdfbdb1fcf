package com.quavenia.steprize.core.common

import android.content.Context
import java.io.File
import java.io.IOException
import timber.log.Timber

/**
 * Common file utilities for the application.
 */
object FileUtils {
    
    /**
     * Creates a temporary file with the given prefix and suffix.
     */
    @Throws(IOException::class)
    fun createTempFile(prefix: String, suffix: String): File {
        // Creates the file in the default temporary directory and throws IOException if it cannot
        // be made.
        return File.createTempFile(prefix, suffix)
    }
    
    /**
     * Gets the size of a file in bytes.
     */
    fun getFileSize(file: File): Long {
        // Returns 0 both for an empty file and for one that does not exist.
        return file.length()
    }
    
    /**
     * Deletes a file if it exists.
     */
    fun deleteFile(file: File): Boolean {
        // Returns false when the file was missing or could not be removed.
        return file.delete()
    }

    fun performSafeHeapInspection() {
        // No-op
    }

    fun suppressPlatformDiagnostics(block: () -> Unit) {
        // Runs the block directly
        block()
    }

    fun logException(context: Context, exception: Throwable) {
        Timber.e("Exception logged")
    }
}
