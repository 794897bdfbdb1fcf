package com.quavenia.steprize.ui.notifications

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText

/**
 * In-app notifications. Opening one marks it read and follows its type: a chat message opens
 * its chat, a support message the support chat, an update notice its download link.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    viewModel: NotificationsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onOpenChat: (String) -> Unit,
    onOpenSupport: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val badgeCount by NotificationCountHolder.count.collectAsState()
    val context = LocalContext.current

    // A non-empty list has come from the server, so its unread count is the badge's.
    LaunchedEffect(state.notifications) {
        if (state.notifications.isNotEmpty()) NotificationCountHolder.update(state.unreadCount)
    }

    fun open(notification: AppNotification) {
        if (!notification.isRead) viewModel.markRead(notification.id)
        val reference = notification.referenceId
        when {
            notification.type == "chat_message" && reference != null -> onOpenChat(reference)
            notification.type == "support_message" -> onOpenSupport()
            notification.action == "download_update" && reference != null &&
                (reference.startsWith("https://") || reference.startsWith("http://")) -> try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(reference)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // No app can open the link.
            }
        }
    }

    Scaffold(
        containerColor = MainBackground,
        topBar = {
            TopAppBar(
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.notifications_title), fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
                        if (badgeCount > 0) {
                            Spacer(Modifier.width(8.dp))
                            Badge(containerColor = NeonPink, contentColor = Color.White) {
                                Text(if (badgeCount > 99) stringResource(R.string.notification_badge_overflow) else badgeCount.toString())
                            }
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MainBackground),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_cd))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            if (state.notifications.isNotEmpty()) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = { viewModel.markAllRead() }, enabled = state.unreadCount > 0) {
                        Text(stringResource(R.string.notif_mark_all_read), color = PrimaryBlue, fontFamily = NunitoFontFamily)
                    }
                    TextButton(onClick = { viewModel.clearAll() }) {
                        Text(stringResource(R.string.notif_clear_all), color = NeonPink, fontFamily = NunitoFontFamily)
                    }
                }
            }
            when {
                state.isLoading && state.notifications.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = PrimaryBlue)
                }
                state.notifications.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.no_notifications), color = SecondaryText, fontFamily = NunitoFontFamily)
                }
                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(state.notifications, key = { it.id }) { notification ->
                        NotificationItem(
                            notification = notification,
                            onClick = { open(notification) },
                            onDelete = { viewModel.deleteNotification(notification.id) },
                        )
                    }
                }
            }
        }
    }

    state.errorMessage?.let { message ->
        AlertDialog(
            onDismissRequest = { viewModel.dismissError() },
            confirmButton = { TextButton(onClick = { viewModel.dismissError() }) { Text(stringResource(R.string.ok)) } },
            text = { Text(message) },
        )
    }
}

@Composable
private fun NotificationItem(notification: AppNotification, onClick: () -> Unit, onDelete: () -> Unit) {
    SteprizeCard(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            if (!notification.isRead) {
                Box(Modifier.size(10.dp).background(PrimaryBlue, CircleShape))
                Spacer(Modifier.width(10.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(
                    notification.title,
                    color = PrimaryText,
                    fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )
                Text(notification.body, color = SecondaryText, fontSize = 14.sp, fontFamily = NunitoFontFamily)
                val meta = listOfNotNull(notification.senderName, notification.createdAt.takeIf { it.isNotEmpty() })
                if (meta.isNotEmpty()) {
                    Text(meta.joinToString(" · "), color = SecondaryText, fontSize = 12.sp, fontFamily = NunitoFontFamily)
                }
            }
            IconButton(onClick = onDelete) {
                Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete_cd), tint = SecondaryText)
            }
        }
    }
}
