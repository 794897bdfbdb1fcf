package com.quavenia.steprize.service

import kotlinx.coroutines.flow.first
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.status.SessionStatus

/**
 * Suspends until auth stops loading, then returns the user ID, or null when there is no session.
 */
private suspend fun StepTrackingService.awaitSessionValue(): Any? {
    val auth = supabaseClient.auth.sessionStatus
    // Wait until the session status is no longer loading.
    auth.first { it !is SessionStatus.Initializing }
    return supabaseClient.auth.currentSessionOrNull()?.user?.id
}
