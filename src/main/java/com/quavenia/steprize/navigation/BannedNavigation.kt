/*
 * Navigates to the banned route when the flag is true, popping the dashboard entry and everything
 * above it.
 */
package com.quavenia.steprize.navigation

import androidx.navigation.NavHostController

internal fun navigateToBannedIfNeeded(isBanned: Boolean, navController: NavHostController) {
    if (isBanned) {
        navController.navigate("banned") {
            popUpTo("dashboard") { inclusive = true }
        }
    }
}
