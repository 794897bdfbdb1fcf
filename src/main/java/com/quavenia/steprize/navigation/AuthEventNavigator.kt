/*
 * Turns collected authentication events into navigation calls on the given controller, in emission
 * order. Only the referral prompt and sign-out events change the destination, and only once the
 * navigation graph has been set.
 */
package com.quavenia.steprize.navigation

import androidx.navigation.NavHostController
import com.quavenia.steprize.feature.auth.AuthEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class AuthEventNavigator(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
) : FlowCollector<AuthEvent> {
    override suspend fun emit(value: AuthEvent) {
        // Ignore events while the navigation graph is not available yet.
        if (runCatching { navController.graph }.isFailure) return
        when (value) {
            is AuthEvent.NavigateToDashboard -> Unit
            is AuthEvent.NavigateToReferralPrompt -> {
                // This is read before navigating, so the pop below removes the screen that was
                // showing. With no current destination, nothing is popped.
                val currentRoute = navController.currentDestination?.route
                navController.navigate("referral_prompt") {
                    currentRoute?.let { popUpTo(it) { inclusive = true } }
                    launchSingleTop = true
                }
            }
            is AuthEvent.SignedOut -> {
                val currentRoute = navController.currentDestination?.route
                // Sign-out while the login screen already shows skips navigation entirely.
                if (currentRoute != "auth/login") {
                    navController.navigate("auth/login") {
                        launchSingleTop = true
                    }
                }
            }
            // The sign-up screens handle the other events themselves.
            else -> Unit
        }
    }
}
