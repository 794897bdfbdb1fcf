package com.quavenia.steprize.core.model

// ─── SupportMessage ──────────────────────────────────────
data class SupportMessage(
    val id: String,
    val threadId: String?,
    val userId: String,
    val text: String,
    val images: List<String> = emptyList(),
    val isFromAgent: Boolean,
    val isResolved: Boolean,
    val createdAt: Long,
)
