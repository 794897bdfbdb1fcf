package com.quavenia.steprize.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay

internal suspend fun NavHostController.initialNavigation(
    isCheckingAuth: State<Boolean>,
    initialNavigationDone: MutableState<Boolean>,
    isBanned: State<Boolean>,
    isAuthenticated: State<Boolean>,
) {
    // Runs at most once, and only after the auth check has finished.
    if (isCheckingAuth.value || initialNavigationDone.value) return
    // Set after the delay: a call cancelled in it (the auth check restarted) leaves the navigation to the next.
    delay(50)
    initialNavigationDone.value = true

    val targetRoute = when {
        // A ban takes precedence over being authenticated.
        isBanned.value -> "banned"
        isAuthenticated.value -> "dashboard"
        else -> "auth/login"
    }

    val currentRoute = currentDestination?.route
    if (currentRoute != targetRoute) {
        navigate(targetRoute) {
            // Drops the current screen so back does not return to it.
            currentRoute?.let { popUpTo(it) { inclusive = true } }
            launchSingleTop = true
        }
    }
}
