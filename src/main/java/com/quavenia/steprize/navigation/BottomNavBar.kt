package com.quavenia.steprize.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.CurrencyBitcoin
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Handshake
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily

private class NavTab(val route: String, @StringRes val label: Int, val icon: ImageVector)

/**
 * The main tabs. In Azerbaijan the partner tab takes the airdrop tab's place.
 */
@Composable
fun BottomNavBar(navController: NavHostController, isAzerbaijan: Boolean) {
    val tabs = listOf(
        NavTab(Routes.DASHBOARD, R.string.nav_home, Icons.Filled.Home),
        NavTab(Routes.INVENTORY, R.string.nav_inventory, Icons.Filled.Inventory2),
        NavTab(Routes.LEADERBOARD, R.string.nav_leaderboard, Icons.Filled.Leaderboard),
        NavTab(Routes.STORE, R.string.nav_store, Icons.Filled.Storefront),
        NavTab(Routes.GAMES, R.string.nav_games, Icons.Filled.CardGiftcard),
        NavTab(Routes.QUESTS, R.string.nav_quests, Icons.Filled.EmojiEvents),
        if (isAzerbaijan) NavTab(Routes.PARTNER, R.string.nav_partner, Icons.Filled.Handshake)
        else NavTab(Routes.AIRDROP, R.string.nav_airdrop, Icons.Filled.CurrencyBitcoin),
    )
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    NavigationBar(containerColor = CardBackground) {
        tabs.forEach { tab ->
            NavigationBarItem(
                selected = currentRoute == tab.route,
                onClick = {
                    if (currentRoute != tab.route) {
                        navController.navigate(tab.route) {
                            popUpTo(Routes.DASHBOARD) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                },
                icon = { Icon(tab.icon, contentDescription = null) },
                label = { Text(stringResource(tab.label), fontFamily = NunitoFontFamily, maxLines = 1) },
            )
        }
    }
}
