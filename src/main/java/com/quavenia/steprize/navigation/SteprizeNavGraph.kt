package com.quavenia.steprize.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.quavenia.steprize.feature.auth.AuthEvent
import com.quavenia.steprize.feature.auth.AuthViewModel
import com.quavenia.steprize.feature.auth.CreateAccountScreen
import com.quavenia.steprize.feature.auth.EmailConfirmationScreen
import com.quavenia.steprize.feature.auth.LoginScreen
import com.quavenia.steprize.feature.auth.PasswordResetScreen
import com.quavenia.steprize.feature.auth.SplashScreen
import com.quavenia.steprize.feature.inventory.InventoryScreen
import com.quavenia.steprize.feature.inventory.RedemptionHistoryScreen
import com.quavenia.steprize.feature.marketplace.MarketplaceScreen
import com.quavenia.steprize.feature.marketplace.leaderboard.LeaderboardScreen
import com.quavenia.steprize.feature.chat.ChatListScreen
import com.quavenia.steprize.feature.chat.ChatRoomScreen
import com.quavenia.steprize.feature.support.SupportChatScreen
import com.quavenia.steprize.ui.admin.AdminDashboardScreen
import com.quavenia.steprize.ui.airdrop.AirdropScreen
import com.quavenia.steprize.ui.banned.BannedScreen
import com.quavenia.steprize.ui.dashboard.StepsDashboardScreen
import com.quavenia.steprize.ui.dashboard.StepsDashboardUiState
import com.quavenia.steprize.ui.dashboard.StepsDashboardViewModel
import com.quavenia.steprize.ui.games.GamesScreen
import com.quavenia.steprize.ui.notifications.NotificationsScreen
import com.quavenia.steprize.ui.partner.PartnerScreen
import com.quavenia.steprize.ui.profile.ProfileScreen
import com.quavenia.steprize.ui.quests.QuestsScreen
import com.quavenia.steprize.ui.referral.ReferralPromptScreen
import com.quavenia.steprize.ui.referral.ReferralScreen
import kotlinx.coroutines.flow.filter

/** The e-mail code screen, reached after sign-up and when sign-in answers that the e-mail is not confirmed. */
internal const val AUTH_CONFIRM_EMAIL = "auth/confirm_email"

/**
 * The app's navigation: every route of [Routes], the main tabs inside [MainScaffold]. [startRoute]
 * is a route a tapped notification asks for, opened once the user is signed in.
 */
@Composable
fun SteprizeNavGraph(
    navController: NavHostController = rememberNavController(),
    startRoute: String? = null,
) {
    val authViewModel: AuthViewModel = hiltViewModel()
    val dashboardViewModel: StepsDashboardViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    val isCheckingAuth = authViewModel.isCheckingAuth.collectAsState()
    val isAuthenticated = authViewModel.isAuthenticated.collectAsState()
    val isBanned = authViewModel.isBanned.collectAsState()
    val initialNavigationDone = remember { mutableStateOf(false) }
    val dashState by dashboardViewModel.uiState.collectAsState()
    val steps by dashboardViewModel.currentSteps.collectAsState()

    LaunchedEffect(Unit) { checkSessionOnStart(authViewModel) }
    LaunchedEffect(Unit) {
        authViewModel.events.filter { it is AuthEvent.RegistrationSuccess }.collect {
            navController.navigate(AUTH_CONFIRM_EMAIL) { launchSingleTop = true }
        }
    }
    LaunchedEffect(Unit) { authViewModel.events.collect(AuthEventNavigator(scope, navController)) }
    LaunchedEffect(isCheckingAuth.value) {
        navController.initialNavigation(isCheckingAuth, initialNavigationDone, isBanned, isAuthenticated)
    }
    LaunchedEffect(isAuthenticated.value) {
        if (isAuthenticated.value) ensureDashboardInitialized(dashboardViewModel)
    }
    // After the start's own navigation, which would otherwise replace the notification's screen.
    LaunchedEffect(isAuthenticated.value, initialNavigationDone.value) {
        if (isAuthenticated.value && initialNavigationDone.value && startRoute != null) {
            navController.navigate(startRoute) { launchSingleTop = true }
        }
    }
    LaunchedEffect(Unit) { pollBtcPrice(dashboardViewModel) }
    val ready = dashState as? StepsDashboardUiState.Ready
    LaunchedEffect(ready?.isBanned) {
        navigateToBannedIfNeeded(ready?.isBanned == true, navController)
        // A lifted ban leaves the banned screen for the dashboard.
        if (navController.currentDestination?.route == Routes.BANNED) navigateToDashboardIfReady(ready, navController)
    }

    val toDashboard: () -> Unit = {
        navController.navigate(Routes.DASHBOARD) { popUpTo(0) { inclusive = true } }
    }
    val signOut: () -> Unit = { authViewModel.signOut() }

    NavHost(navController = navController, startDestination = Routes.SPLASH) {
        composable(Routes.SPLASH) { SplashScreen() }
        composable(Routes.AUTH_LOGIN) {
            LoginScreen(
                viewModel = authViewModel,
                onNavigateToRegister = { navController.navigate(Routes.AUTH_REGISTER) { launchSingleTop = true } },
                onNavigateToPasswordReset = { navController.navigate(Routes.AUTH_PASSWORD_RESET) },
                onNavigateToEmailConfirmation = { navController.navigate(AUTH_CONFIRM_EMAIL) { launchSingleTop = true } },
                onNavigateToDashboard = toDashboard,
            )
        }
        composable(Routes.AUTH_PASSWORD_RESET) {
            PasswordResetScreen(viewModel = authViewModel, onBack = { navController.popBackStack() })
        }
        composable(Routes.BANNED) {
            BannedScreen(
                stepCount = steps.toInt(),
                expiresAt = ready?.bannedUntil,
                onContactSupport = { navController.navigate(Routes.SUPPORT_CHAT) },
                onSignOut = signOut,
            )
        }
        composable(Routes.AUTH_REGISTER) {
            CreateAccountScreen(
                viewModel = authViewModel,
                onNavigateToLogin = { navController.navigate(Routes.AUTH_LOGIN) { launchSingleTop = true } },
                onNavigateToDashboard = toDashboard,
            )
        }
        composable(AUTH_CONFIRM_EMAIL) {
            // A confirmed new account goes on to the referral prompt, as a sign-up with an immediate
            // session does (AuthEvent.NavigateToReferralPrompt); the prompt then opens the dashboard.
            EmailConfirmationScreen(viewModel = authViewModel, onNavigateToDashboard = {
                navController.navigate(Routes.REFERRAL_PROMPT) { popUpTo(0) { inclusive = true } }
            })
        }
        composable(
            Routes.REFERRAL,
            arguments = listOf(navArgument("code") { type = NavType.StringType; nullable = true }),
        ) { entry ->
            ReferralScreen(model = hiltViewModel(), title = entry.arguments?.getString("code"), onBack = { navController.popBackStack() })
        }
        composable(Routes.REFERRAL_PROMPT) {
            ReferralPromptScreen(viewModel = hiltViewModel(), onContinue = toDashboard)
        }
        composable(Routes.DASHBOARD) {
            MainScaffold(navController, dashboardViewModel) {
                StepsDashboardScreen(model = dashboardViewModel, onSettings = { navController.navigate(Routes.STORE) })
            }
        }
        composable(Routes.INVENTORY) {
            MainScaffold(navController, dashboardViewModel) {
                InventoryScreen(onRedemptionHistory = { navController.navigate(Routes.REDEMPTION_HISTORY) })
            }
        }
        composable(Routes.LEADERBOARD) { MainScaffold(navController, dashboardViewModel) { LeaderboardScreen() } }
        composable(Routes.STORE) { MainScaffold(navController, dashboardViewModel) { MarketplaceScreen() } }
        composable(Routes.GAMES) { MainScaffold(navController, dashboardViewModel) { GamesScreen() } }
        composable(Routes.QUESTS) { MainScaffold(navController, dashboardViewModel) { QuestsScreen(currentSteps = steps) } }
        composable(Routes.PARTNER) {
            MainScaffold(navController, dashboardViewModel) { PartnerScreen(onBack = { navController.popBackStack() }) }
        }
        composable(Routes.AIRDROP) {
            val btcPrice by dashboardViewModel.btcPrice.collectAsState()
            MainScaffold(navController, dashboardViewModel) { AirdropScreen(btcPrice = btcPrice) }
        }
        composable(Routes.REDEMPTION_HISTORY) {
            RedemptionHistoryScreen(onBack = { navController.popBackStack() })
        }
        composable(Routes.NOTIFICATIONS) {
            NotificationsScreen(
                onBack = { navController.popBackStack() },
                onOpenChat = { chatId -> navController.navigate(Routes.chatRoom(chatId)) },
                onOpenSupport = { navController.navigate(Routes.SUPPORT_CHAT) },
            )
        }
        composable(Routes.PROFILE) {
            ProfileScreen(
                viewModel = hiltViewModel(),
                onBack = { navController.popBackStack() },
                onSignedOut = signOut,
                onSupportChat = { navController.navigate(Routes.SUPPORT_CHAT) },
                onUserChat = { navController.navigate(Routes.CHAT_LIST) },
                onRedemptionHistory = { navController.navigate(Routes.REDEMPTION_HISTORY) },
                onAdminDashboard = { navController.navigate(Routes.ADMIN_DASHBOARD) },
                onReferralProgram = { navController.navigate(Routes.referralWithCode("")) },
            )
        }
        composable(Routes.CHAT_LIST) {
            ChatListScreen(
                viewModel = hiltViewModel(),
                onChatClick = { chatId -> navController.navigate(Routes.chatRoom(chatId)) },
                onBackClick = { navController.popBackStack() },
            )
        }
        composable(Routes.CHAT_ROOM, arguments = listOf(navArgument("chatId") { type = NavType.StringType })) { entry ->
            ChatRoomScreen(chatId = entry.arguments?.getString("chatId").orEmpty(), viewModel = hiltViewModel(), onBack = { navController.popBackStack() })
        }
        composable(Routes.ADMIN_DASHBOARD) {
            AdminDashboardScreen(onBack = { navController.popBackStack() })
        }
        composable(Routes.SUPPORT_CHAT) {
            SupportChatScreen(viewModel = hiltViewModel(), onBack = { navController.popBackStack() })
        }
    }
}
