/*
 * Uploads a picked image through the view model. Then, on the main thread, it appends any returned
 * URL to the pending list and clears the uploading flag even when the upload returned null.
 */
package com.quavenia.steprize.ui.admin

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadPickedImage(
    vm: AdminDashboardViewModel,
    uri: Uri,
    dashboardState: State<AdminDashboardUiState>,
    isUploading: MutableState<Boolean>,
) {
    val publicUrl = vm.uploadImage(uri)
    withContext(Dispatchers.Main) {
        if (publicUrl != null) vm.setPendingImageUrls(dashboardState.value.pendingImageUrls + publicUrl)
        isUploading.value = false
    }
}
