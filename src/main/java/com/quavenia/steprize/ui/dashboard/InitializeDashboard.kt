package com.quavenia.steprize.ui.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import unnamed.ApiClient
import unnamed.ClientSessions

/**
 * Helper: Initialize dashboard with the current user
 */
private fun StepsDashboardViewModel.initializeDashboard(context: ApiClient) {
    // Try to get userId from the client session first
    val clerkUserId = try {
        val clerk = context.let { ctx ->
            ClientSessions.of(ctx)
        }
        val session = clerk.currentSession()
        val user = session?.user
        if (user != null) {
            user.id
        } else null
    } catch (e: Exception) {
        // Any failure reading the session falls back to the saved id instead of aborting.
        null
    }

    // Fall back to the saved userId
    val userId = clerkUserId ?: preferenceManager.getUserId()

    // Without an id from either source, no flows or background work start.
    if (userId != null) {
        // Saves the session id so later launches can fall back to it.
        preferenceManager.setUserId(userId)

        startDashboardFlows(userId)

        // Check for app updates and sync app version in background
        viewModelScope.launch {
            checkForUpdateAndNotify()
            // Runs only after the update check has finished.
            updateAppVersion(userId)
        }
    }
}
