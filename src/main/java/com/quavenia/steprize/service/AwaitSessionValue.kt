package com.quavenia.steprize.service

import kotlinx.coroutines.flow.first
import unnamed.AuthAccess
import unnamed.AuthProvider
import unnamed.LoadingStatus

/**
 * Suspends until auth stops loading, then returns the user ID, or null when there is no session.
 */
private suspend fun StepTrackingService.awaitSessionValue(): Any? {
    val auth = (AuthAccess.auth(supabaseClient) as AuthProvider).sessionStatus
    // Wait until the session status is no longer loading.
    auth.first { it !is LoadingStatus }
    return AuthAccess.auth(supabaseClient).currentSession()?.user?.id
}
