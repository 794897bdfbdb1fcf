package com.quavenia.steprize

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.rememberNavController
import com.quavenia.steprize.core.designsystem.theme.SteprizeTheme
import com.quavenia.steprize.navigation.Routes
import com.quavenia.steprize.navigation.SteprizeNavGraph
import com.quavenia.steprize.sync.WorkManagerSyncManager
import dagger.hilt.android.AndroidEntryPoint
import io.github.jan.supabase.SupabaseClient
import javax.inject.Inject

/**
 * The app's single activity: the theme around the navigation graph. A tapped notification's extras
 * choose the screen it opens, on start and when the activity is already running.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var supabaseClient: SupabaseClient

    @Inject
    lateinit var workManagerSyncManager: WorkManagerSyncManager

    private val notificationRoute = mutableStateOf<String?>(null)

    private val notificationRequest = mutableStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationRoute.value = if (savedInstanceState == null) routeFor(intent) else null
        setContent {
            SteprizeTheme {
                val navController = rememberNavController()
                SteprizeNavGraph(navController = navController, startRoute = notificationRoute.value)
                LaunchedEffect(notificationRoute.value, notificationRequest.value) {
                    notificationRoute.value?.let { route ->
                        if (navController.currentDestination?.route !in listOf(null, Routes.SPLASH)) {
                            navController.navigate(route) { launchSingleTop = true }
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        notificationRoute.value = routeFor(intent)
        notificationRequest.value++
    }

    private fun routeFor(intent: Intent?): String? {
        intent ?: return null
        intent.getStringExtra("chat_id")?.let { return Routes.chatRoom(it) }
        val referenceId = intent.getStringExtra("reference_id")
        return when (intent.getStringExtra("notification_type")) {
            null -> null
            "chat_message" -> referenceId?.let { Routes.chatRoom(it) } ?: Routes.CHAT_LIST
            // An admin's reply opens the user's support chat; a user's new message opens the admin inbox.
            "support_message" ->
                if (intent.getStringExtra("notification_action") == "admin_reply") Routes.SUPPORT_CHAT else Routes.ADMIN_DASHBOARD
            else -> Routes.NOTIFICATIONS
        }
    }
}
