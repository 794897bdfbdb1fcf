package com.quavenia.steprize.ui.admin

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.quavenia.steprize.R
import com.quavenia.steprize.core.database.entity.PendingMutationEntity
import com.quavenia.steprize.core.designsystem.component.SteprizeButton
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.ui.profile.AdminPanelViewModel
import com.quavenia.steprize.ui.profile.AdminUiState
import com.quavenia.steprize.ui.profile.AdminUser
import com.quavenia.steprize.ui.profile.DeliveryState
import kotlinx.coroutines.launch
import com.quavenia.steprize.ui.admin.AdminComposableSingletons.AdminDashboardScreenKt as S

@Composable
fun AdminDashboardScreen(
    viewModel: AdminDashboardViewModel = hiltViewModel(),
    panelViewModel: AdminPanelViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    val state = viewModel.uiState.collectAsState()
    val panel by panelViewModel.uiState.collectAsState()
    var tab by rememberSaveable { mutableStateOf(AdminTab.SUPPORT) }
    val refresh = { t: AdminTab ->
        when (t) {
            AdminTab.SUPPORT -> { viewModel.loadSupportThreads(); viewModel.loadDeadLetterMutations() }
            AdminTab.REDEMPTIONS -> { panelViewModel.loadRedemptions(); panelViewModel.loadPendingDeliveries() }
            AdminTab.ANALYTICS -> panelViewModel.loadAnalytics()
            AdminTab.USERS -> panelViewModel.loadUsers()
            AdminTab.NOTIFICATIONS -> { panelViewModel.loadUsers(); panelViewModel.checkNotificationsPaused() }
            AdminTab.CLEANUP -> panelViewModel.showCleanup()
        }
    }
    DisposableEffect(tab) {
        val shownTab = tab
        refresh(tab)
        onDispose {
            when (shownTab) {
                AdminTab.SUPPORT -> viewModel.clearSelection()
                AdminTab.REDEMPTIONS -> panelViewModel.dismissRedemptions()
                AdminTab.ANALYTICS -> panelViewModel.dismissAnalytics()
                AdminTab.USERS, AdminTab.NOTIFICATIONS -> panelViewModel.dismissUsers()
                AdminTab.CLEANUP -> panelViewModel.dismissCleanup()
            }
        }
    }

    Column(Modifier.fillMaxSize().background(MainBackground)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, content = S.backArrow)
            Box(Modifier.weight(1f)) { S.dashboardTitle() }
            TextButton(onClick = { refresh(tab) }, content = S.refreshLabel)
        }
        ScrollableTabRow(selectedTabIndex = tab.ordinal, edgePadding = 8.dp) {
            AdminTab.entries.forEach { t ->
                Tab(selected = t == tab, onClick = { tab = t }, text = { Text(stringResource(t.labelResId)) })
            }
        }
        if (state.value.isLoading || panel.isLoading || panel.deliveryState == DeliveryState.Loading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        state.value.errorMessage?.let { MessageBar(it, viewModel::dismissError) }
        panel.errorMessage?.let { MessageBar(it, panelViewModel::dismissError) }
        (panel.deliveryState as? DeliveryState.Success)?.let {
            MessageBar(stringResource(R.string.admin_delivered, it.item), panelViewModel::dismissDeliveryState)
        }
        Box(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp)) {
            when (tab) {
                AdminTab.SUPPORT -> SupportTab(viewModel, state)
                AdminTab.REDEMPTIONS -> RedemptionsTab(panel, panelViewModel)
                AdminTab.ANALYTICS -> AnalyticsTab(panel)
                AdminTab.USERS -> UsersTab(panel, panelViewModel)
                AdminTab.NOTIFICATIONS -> NotificationsTab(panel, panelViewModel)
                AdminTab.CLEANUP -> CleanupTab(panel, panelViewModel)
            }
        }
    }
}

@Composable
private fun MessageBar(message: String, onDismiss: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(message, Modifier.weight(1f), color = NeonPink, fontSize = 13.sp, fontFamily = NunitoFontFamily)
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok)) }
    }
}

@Composable
private fun SupportTab(viewModel: AdminDashboardViewModel, state: State<AdminDashboardUiState>) {
    val ui = state.value
    val thread = ui.selectedThread
    if (thread == null) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item(content = S.leadingItemSpacer)
            if (ui.deadLetterCount > 0) item { DeadLetterQueue(viewModel, ui.deadLetterMutations) }
            items(
                ui.supportThreads.size,
                SupportTicketsItemKey({ it.threadId }, ui.supportThreads),
                SupportTicketsItemContentType(SupportTicketsItemNoKey, ui.supportThreads),
                SupportTicketItem(ui.supportThreads, viewModel::selectThread),
            )
            if (ui.supportThreads.isEmpty()) item { Text(stringResource(R.string.admin_no_support_tickets), color = SecondaryText) }
            item(content = S.threadPlaceholder)
            item(content = S.trailingItemSpacer)
        }
        return
    }
    val resolved = ui.supportThreads.find { it.threadId == thread.threadId }?.isResolved ?: thread.isResolved
    val scope = rememberCoroutineScope()
    val isUploading = remember { mutableStateOf(false) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            isUploading.value = true
            scope.launch { uploadPickedImage(viewModel, uri, state, isUploading) }
        }
    }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = viewModel::clearSelection, content = S.backLabel)
            Text(thread.userName, Modifier.weight(1f), fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
            if (!resolved) TextButton(onClick = { viewModel.resolveThread(thread.threadId) }, content = S.resolveLabel)
        }
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            item(content = S.leadingItemSpacer)
            items(
                ui.messages.size,
                ThreadDetailItemKey({ it.id }, ui.messages),
                ThreadDetailItemContentType(ThreadDetailItemNoKey, ui.messages),
                ThreadDetailItem(ui.messages),
            )
            item(content = S.trailingItemSpacer)
        }
        if (ui.pendingImageUrls.isNotEmpty()) {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                ui.pendingImageUrls.forEach { url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp))
                            .clickable { viewModel.setPendingImageUrls(ui.pendingImageUrls - url) },
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { picker.launch("image/*") }, enabled = !isUploading.value) {
                if (isUploading.value) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                else Icon(Icons.Filled.AttachFile, stringResource(R.string.attach_file_cd), tint = SecondaryText)
            }
            OutlinedTextField(ui.replyText, viewModel::onReplyTextChanged, Modifier.weight(1f), placeholder = S.replyPlaceholder)
            IconButton(onClick = viewModel::sendReply, enabled = !isUploading.value, content = S.sendIcon)
        }
    }
}

@Composable
private fun DeadLetterQueue(viewModel: AdminDashboardViewModel, mutations: List<PendingMutationEntity>) {
    SteprizeCard(Modifier.fillMaxWidth(), elevation = 2.dp) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(R.string.admin_dead_letter_title, mutations.size), color = NeonPink, fontWeight = FontWeight.Bold)
            mutations.forEach { m ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("${m.entityType} · ${m.mutationType} (${m.retryCount})", color = PrimaryText, fontSize = 13.sp)
                        m.lastError?.let { Text(it, color = SecondaryText, fontSize = 11.sp, maxLines = 2, overflow = TextOverflow.Ellipsis) }
                    }
                    TextButton(onClick = { viewModel.retryDeadLetterMutation(m.id) }) { Text(stringResource(R.string.admin_retry)) }
                    IconButton(onClick = { viewModel.dismissDeadLetterMutation(m.id) }) {
                        Icon(Icons.Filled.Delete, stringResource(R.string.delete_cd), tint = NeonPink)
                    }
                }
            }
            Row {
                TextButton(onClick = viewModel::retryAllDeadLetterMutations) { Text(stringResource(R.string.admin_retry_all)) }
                TextButton(onClick = viewModel::dismissAllDeadLetterMutations) { Text(stringResource(R.string.notif_clear_all)) }
            }
        }
    }
}

@Composable
private fun RedemptionsTab(panel: AdminUiState, panelViewModel: AdminPanelViewModel) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Text(stringResource(R.string.admin_pending_redemptions), Modifier.padding(top = 8.dp), fontWeight = FontWeight.Bold) }
        if (!panel.showRedemptions) item { CircularProgressIndicator() }
        else if (panel.redemptions.isEmpty()) item { Text(stringResource(R.string.admin_no_redemptions), color = SecondaryText) }
        items(panel.redemptions) { r ->
            SteprizeCard(Modifier.fillMaxWidth(), elevation = 2.dp) { RedemptionRowContent(r, panelViewModel) }
        }
        items(panel.pendingDeliveries) { d ->
            SteprizeCard(Modifier.fillMaxWidth(), elevation = 2.dp) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(d.userName, fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
                        Text(
                            when (d.itemType) {
                                "gift_box" -> stringResource(R.string.admin_deliver_gift_box)
                                "chrono_glass" -> stringResource(R.string.admin_deliver_chrono_glass)
                                else -> d.itemType
                            },
                            color = SecondaryText, fontSize = 12.sp,
                        )
                        Text(d.createdAt, color = SecondaryText, fontSize = 11.sp)
                    }
                    TextButton(
                        onClick = remember(panelViewModel, d) { DeliverItemAction(panelViewModel, d) },
                        enabled = panel.deliveryState != DeliveryState.Loading,
                        content = S.deliverLabel,
                    )
                }
            }
        }
    }
}

@Composable
private fun AnalyticsTab(panel: AdminUiState) {
    val a = panel.analytics
    if (a == null) {
        Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        return
    }
    val figures = listOf(
        R.string.admin_total_users to "${a.totalUsers}",
        R.string.admin_total_steps to "${a.totalSteps}",
        R.string.admin_total_coins to "%.2f".format(a.totalCoins),
        R.string.admin_active_today to "${a.activeToday}",
        R.string.admin_pending_redemptions to "${a.pendingRedemptions}",
        R.string.admin_total_transactions to "${a.totalTransactions}",
    )
    Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        figures.forEach { (label, value) ->
            SteprizeCard(Modifier.fillMaxWidth(), elevation = 2.dp) {
                Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(stringResource(label), color = SecondaryText, fontFamily = NunitoFontFamily)
                    Text(value, color = PrimaryText, fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
                }
            }
        }
    }
}

private fun AdminUiState.matchingUsers(): List<AdminUser> =
    users.filter { searchQuery.isBlank() || it.username.orEmpty().contains(searchQuery, ignoreCase = true) }

@Composable
private fun UsersTab(panel: AdminUiState, panelViewModel: AdminPanelViewModel) {
    // The dialog in use ("ban", "coins" or "steps") and its user.
    var dialog by remember { mutableStateOf<Pair<String, AdminUser>?>(null) }
    val users = panel.matchingUsers()
    Column {
        OutlinedTextField(
            panel.searchQuery, panelViewModel::setSearchQuery, Modifier.fillMaxWidth().padding(vertical = 8.dp),
            placeholder = S.usersTabSearchPlaceholder, leadingIcon = S.searchIcon, singleLine = true,
        )
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (!panel.showUsers) item { CircularProgressIndicator() }
            else if (users.isEmpty()) item { Text(stringResource(R.string.admin_no_users_found), color = SecondaryText) }
            items(users, key = { it.id }) { user ->
                SteprizeCard(Modifier.fillMaxWidth(), elevation = 2.dp) {
                    Column(Modifier.padding(12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(user.username ?: stringResource(R.string.admin_unknown_user), Modifier.weight(1f), fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
                            if (user.isAdmin) Text(stringResource(R.string.admin_admin_badge), color = PrimaryBlue, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                            if (user.isBanned) Text(stringResource(R.string.admin_banned_badge), Modifier.padding(start = 6.dp), color = NeonPink, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                        }
                        Text(
                            "${stringResource(R.string.admin_user_coin_balance, "%.2f".format(user.coinBalance))} · " +
                                "${stringResource(R.string.admin_level_format, "${user.level}")} · " +
                                "${stringResource(R.string.admin_total_steps)}: ${user.totalSteps}",
                            color = SecondaryText, fontSize = 12.sp,
                        )
                        Text(user.appVersion?.let { stringResource(R.string.admin_version_format, it) } ?: stringResource(R.string.admin_version_unknown), color = SecondaryText, fontSize = 11.sp)
                        Row {
                            if (user.isBanned) TextButton(onClick = remember(panelViewModel, user) { UnbanUserAction(panelViewModel, user) }, content = S.unbanLabel)
                            else TextButton(onClick = { dialog = "ban" to user }, content = S.banLabel)
                            TextButton(onClick = { dialog = "coins" to user }, content = S.coinsButtonLabel)
                            TextButton(onClick = { dialog = "steps" to user }, content = S.stepsButtonLabel)
                        }
                    }
                }
            }
        }
    }
    val (kind, user) = dialog ?: return
    val close = { dialog = null }
    when (kind) {
        "ban" -> AmountDialog({ Text(stringResource(R.string.admin_ban)) }, { Text(stringResource(R.string.admin_ban_hours_label)) }, null,
            S.banLabel, S.cleanupCancelLabel, close) { panelViewModel.banUser(user.id, it.toIntOrNull() ?: 0) }
        "coins" -> AmountDialog(S.modifyCoinsTitle, S.coinAmountLabel, R.string.admin_coin_amount_hint, S.coinsApplyLabel, S.coinsCancelLabel, close) {
            it.toDoubleOrNull()?.let { amount -> panelViewModel.adjustCoins(user.id, amount) }
        }
        else -> AmountDialog(S.modifyStepsTitle, S.stepAmountLabel, R.string.admin_step_amount_hint, S.stepsApplyLabel, S.stepsCancelLabel, close) {
            it.toLongOrNull()?.let { amount -> panelViewModel.adjustSteps(user.id, amount) }
        }
    }
}

@Composable
private fun AmountDialog(
    title: @Composable () -> Unit,
    label: @Composable () -> Unit,
    hint: Int?,
    confirm: @Composable RowScope.() -> Unit,
    cancel: @Composable RowScope.() -> Unit,
    onDismiss: () -> Unit,
    onApply: (String) -> Unit,
) {
    var amount by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = {
            OutlinedTextField(
                amount, { amount = it }, label = label, placeholder = hint?.let { { Text(stringResource(it)) } },
                singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
        },
        confirmButton = { TextButton(onClick = { onApply(amount.trim()); onDismiss() }, content = confirm) },
        dismissButton = { TextButton(onClick = onDismiss, content = cancel) },
    )
}

@Composable
private fun NotificationsTab(panel: AdminUiState, panelViewModel: AdminPanelViewModel) {
    var title by rememberSaveable { mutableStateOf("") }
    var body by rememberSaveable { mutableStateOf("") }
    var broadcast by rememberSaveable { mutableStateOf(true) }
    val selectedUserIds: MutableState<Set<String>> = remember { mutableStateOf(emptySet()) }
    val users = panel.matchingUsers()
    Column(Modifier.fillMaxSize().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SteprizeCard(Modifier.fillMaxWidth(), elevation = 2.dp) {
            Column(Modifier.padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(if (panel.notificationsPaused) R.string.admin_notif_paused_banner else R.string.admin_notif_active_banner),
                        Modifier.weight(1f), color = if (panel.notificationsPaused) NeonPink else PrimaryText, fontWeight = FontWeight.Bold,
                    )
                    TextButton(onClick = if (panel.notificationsPaused) panelViewModel::resumeNotifications else panelViewModel::pauseNotifications) {
                        Text(stringResource(if (panel.notificationsPaused) R.string.admin_notif_resume else R.string.admin_notif_pause))
                    }
                }
                if (panel.notificationsPaused) Text(stringResource(R.string.admin_notif_paused_warning), color = SecondaryText, fontSize = 12.sp)
            }
        }
        OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), label = S.notificationTitleLabel, singleLine = true)
        OutlinedTextField(body, { body = it }, Modifier.fillMaxWidth(), label = S.notificationBodyLabel, minLines = 3)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Switch(checked = broadcast, onCheckedChange = { broadcast = it })
            Text(stringResource(R.string.admin_broadcast_mode), Modifier.padding(start = 8.dp))
        }
        if (!broadcast) {
            OutlinedTextField(
                panel.searchQuery, panelViewModel::setSearchQuery, Modifier.fillMaxWidth(),
                placeholder = S.searchUsersPlaceholder, leadingIcon = S.searchIcon, singleLine = true,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { selectedUserIds.value = selectedUserIds.value + users.map { it.id } }) {
                    Text(stringResource(R.string.admin_select_all))
                }
                Text(stringResource(R.string.admin_selected_count, "${selectedUserIds.value.size}"), color = SecondaryText)
            }
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                items(users.size, NotificationItemKey({ it.id }, users), NotificationItemContentType(NullItemContentType, users)) { index ->
                    NotificationUserItemContent(users, selectedUserIds, index)
                }
            }
        } else {
            Spacer(Modifier.weight(1f))
        }
        SteprizeButton(
            onClick = { panelViewModel.sendNotification(title, body, if (broadcast) null else selectedUserIds.value.toList()) },
            modifier = Modifier.fillMaxWidth(),
            enabled = title.isNotBlank() && body.isNotBlank() && (broadcast || selectedUserIds.value.isNotEmpty()),
        ) {
            Text(
                if (broadcast) stringResource(R.string.admin_send_all)
                else stringResource(R.string.admin_send_count, "${selectedUserIds.value.size}"),
                color = Color.White,
            )
        }
    }
}

@Composable
private fun CleanupTab(panel: AdminUiState, panelViewModel: AdminPanelViewModel) {
    // The label shown and the cleanup_type sent for it.
    val items = listOf(
        stringResource(R.string.admin_cleanup_item_daily_logs) to "daily_logs",
        stringResource(R.string.admin_cleanup_item_messages) to "messages",
        stringResource(R.string.admin_cleanup_item_notifications) to "notifications",
        stringResource(R.string.admin_cleanup_item_quests) to "quests",
        stringResource(R.string.admin_cleanup_item_redemptions) to "redemptions",
        stringResource(R.string.admin_cleanup_item_transactions) to "transactions",
    )
    val confirmTarget: MutableState<String?> = remember { mutableStateOf(null) }
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Text(stringResource(R.string.admin_cleanup_select), Modifier.padding(top = 8.dp), fontWeight = FontWeight.Bold) }
        if (panel.showCleanup) {
            items(items.size, CleanupItemKey({ (it as Pair<*, *>).second!! }, items), CleanupItemContentType(CleanupNullContentType, items)) { index ->
                CleanupItemContent(items, index, confirmTarget)
            }
        }
    }
    val target = confirmTarget.value ?: return
    AlertDialog(
        onDismissRequest = { confirmTarget.value = null },
        title = S.cleanupConfirmTitle,
        text = S.cleanupConfirmText,
        confirmButton = {
            TextButton(onClick = { panelViewModel.performCleanup(target); confirmTarget.value = null }, content = S.cleanupConfirmLabel)
        },
        dismissButton = { TextButton(onClick = { confirmTarget.value = null }, content = S.cleanupCancelLabel) },
    )
}
