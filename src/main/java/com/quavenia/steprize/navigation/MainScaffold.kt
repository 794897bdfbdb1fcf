/*
 * Wraps a screen's content between a top bar and a bottom navigation bar, filling the window with
 * the main background and padding for the system bars. It reads the dashboard view model's state
 * for coin balance, level and avatar, and reads the current user id once from the Supabase auth
 * session. A local notification count has two sources: the shared NotificationCountHolder flow and
 * a 30-second RPC poll that also pushes its result back into the holder. Tapping the coins opens a
 * level sheet, which is shown only while the dashboard state is Ready.
 */
package com.quavenia.steprize.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import com.quavenia.steprize.SteprizeApplication
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.ui.dashboard.StepsDashboardUiState
import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel
import com.quavenia.steprize.ui.notifications.NotificationCountHolder
import com.quavenia.steprize.util.CountryDetector

import dagger.hilt.android.EntryPointAccessors

import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Composable
fun MainScaffold(
    navController: NavHostController,
    dashboardViewModel: StepsDashboardViewModel,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on context, so the country check runs once per context rather than on every
    // recomposition.
    val isAzerbaijan = remember(context) { CountryDetector.isAzerbaijan(context) }
    // The composable has no injection, so the client comes from the Hilt entry point and is cached
    // per context.
    val supabaseClient = remember(context) {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            SteprizeApplication.ApplicationEntryPoint::class.java,
        ).supabaseClient()
    }
    val dashState by dashboardViewModel.uiState.collectAsState()
    // Any state other than Ready gives null here, so the top bar falls back to 0.0 coins and level
    // 1.
    val readyState = dashState as? StepsDashboardUiState.Ready
    val coinBalance = readyState?.coinBalance ?: 0.0

    val currentUserId = remember { mutableStateOf<String?>(null) }
    val showLevelSheet = remember { mutableStateOf(false) }
    val notificationCount = remember { mutableStateOf(0) }
    LaunchedEffect(Unit) {
        // Runs only on first composition; if there is no session the id stays null, and nothing
        // here reloads it later.
        currentUserId.value = supabaseClient.auth.currentSessionOrNull()?.user?.id
    }

    LaunchedEffect(Unit) {
        // Collection suspends for as long as MainScaffold stays composed and is cancelled when it
        // leaves composition.
        NotificationCountHolder.count.collect { count ->
            notificationCount.value = count
        }
    }

    // Poll the notification count every 30 seconds, ignoring failed requests.
    LaunchedEffect(Unit) {
        while (true) {
            try {
                val result = supabaseClient.postgrest.rpc("get_notification_count")
                // The RPC result is decoded as a Long and then narrowed with toInt for both the
                // local state and the holder.
                val count = result.decodeAs<Long>()
                withContext(Dispatchers.Main) {
                    notificationCount.value = count.toInt()
                    NotificationCountHolder.update(count.toInt())
                }
            } catch (_: Exception) {
            }
            // The delay follows both success and failure, so a failed request also waits 30
            // seconds; the loop ends only when the effect is cancelled.
            delay(30_000)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MainBackground)
            .navigationBarsPadding()
            .statusBarsPadding(),
    ) {
        TopBar(
            onAvatarClick = { navController.navigate(Routes.PROFILE) },
            onCoinsClick = { showLevelSheet.value = true },
            onNotificationsClick = { navController.navigate(Routes.NOTIFICATIONS) },
            coinBalance = coinBalance,
            level = readyState?.level ?: 1,
            unreadCount = notificationCount.value,
            currentAvatarUrl = readyState?.avatarUrl,
            localizedUserName = currentUserId.value,
        )
        // weight(1f) gives the content all the height left over between the top bar and the bottom
        // bar.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        BottomNavBar(
            navController = navController,
            isAzerbaijan = isAzerbaijan,
        )
    }

    // If the state leaves Ready while the flag is true, the sheet hides but the flag stays set, so
    // the sheet shows again once Ready returns.
    if (showLevelSheet.value && readyState != null) {
        LevelBottomSheet(
            level = readyState.level,
            totalSteps = readyState.totalSteps,
            onDismiss = { showLevelSheet.value = false },
        )
    }
}
