/*
 * Immutable snapshot of the admin dashboard: support threads, the open thread's messages, the
 * reply draft with pending image URLs, any error, and dead-letter mutations.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.runtime.Stable
import com.quavenia.steprize.core.database.entity.PendingMutationEntity
import com.quavenia.steprize.core.model.SupportMessage

@Stable
data class AdminDashboardUiState(
    val supportThreads: List<SupportThread> = emptyList(),
    val isLoading: Boolean = false,
    val selectedThread: SupportThread? = null,
    val messages: List<SupportMessage> = emptyList(),
    val replyText: String = "",
    val pendingImageUrls: List<String> = emptyList(),
    val errorMessage: String? = null,
    val deadLetterMutations: List<PendingMutationEntity> = emptyList(),
    val deadLetterCount: Int = 0,
)
