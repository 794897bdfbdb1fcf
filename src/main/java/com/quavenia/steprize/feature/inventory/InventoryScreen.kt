package com.quavenia.steprize.feature.inventory

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.model.UserInventoryItem
import com.quavenia.steprize.feature.inventory.ComposableSingletons.InventoryScreenLambdas as S
import com.quavenia.steprize.ui.dashboard.AdManagerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.time.LocalDate
import java.time.ZoneId

private const val FREE_DAILY_USES = 3
private const val DAILY_BOOSTS = 3

/**
 * Owned shoes with the active one first, the 2x boost, and the gift boxes.
 */
@Composable
fun InventoryScreen(
    viewModel: InventoryViewModel = hiltViewModel(),
    onRedemptionHistory: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val boostCount by viewModel.boostCount.collectAsState()
    val boostExpiry by viewModel.boostExpiry.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    var boostItem by remember { mutableStateOf<UserInventoryItem?>(null) }

    LaunchedEffect(Unit) {
        val adManager = EntryPointAccessors.fromApplication(context, AdManagerEntryPoint::class.java).adManager()
        viewModel.showAdEvent.collect(
            AdShownCollector {
                context.findActivity()?.let { activity ->
                    adManager.showRewardedAd(activity, viewModel::onAdRewarded, {})
                }
            },
        )
    }
    LaunchedEffect(uiState.message) {
        uiState.message?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearMessage()
        }
    }

    val active = uiState.inventory.firstOrNull { it.isActive }
    val collection = uiState.inventory.filter { !it.isActive }
    val collectionCell = InventoryItemCellContent(collection, viewModel)
    val giftBoxes = uiState.giftBoxes
    val giftBoxCell = GiftBoxCellContent(giftBoxes, viewModel)
    val claimedGiftBoxCell = GiftBoxCellPlaceholder(giftBoxes)

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }, containerColor = MainBackground) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { S.inventoryHeader(this@item) }
                    IconButton(onClick = onRedemptionHistory) {
                        Icon(Icons.Filled.History, contentDescription = stringResource(R.string.redemption_history_title), tint = PrimaryText)
                    }
                    IconButton(onClick = viewModel::refresh, content = S.refreshIcon)
                }
            }
            if (uiState.isLoading) {
                item {
                    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = PrimaryBlue)
                    }
                }
            }
            val expiry = boostExpiry
            if (expiry != null && expiry > System.currentTimeMillis()) {
                item {
                    val minutes = ((expiry - System.currentTimeMillis()) / 60_000L).coerceAtLeast(1)
                    Text(
                        stringResource(R.string.boost_active_format, stringResource(R.string.window_remaining_format, "$minutes min")),
                        color = PrimaryBlue,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            if (active != null) {
                item(content = S.activeShoeHeader)
                item(key = "active_" + active.id) {
                    InventoryItemCard(
                        active,
                        { viewModel.activateShoe(active) },
                        { viewModel.repairShoe(active) },
                        boostCount = boostCount,
                        onBoost = { boostItem = active },
                    )
                }
            }
            item(content = S.myCollectionHeader)
            if (collection.isEmpty() && active == null && !uiState.isLoading) {
                item(content = S.noShoesPlaceholder)
            }
            items(collection.size, key = { collection[it].id }) { index -> collectionCell(this, index) }
            if (uiState.giftBoxes.isNotEmpty()) {
                item(content = S.giftBoxHeader)
                items(giftBoxes.size, key = { giftBoxes[it].id }) { index ->
                    if (giftBoxes[index].status == "claimed") claimedGiftBoxCell(this, index) else giftBoxCell(this, index)
                }
            }
        }
    }

    if (uiState.showAdFallbackDialog) {
        AlertDialog(
            onDismissRequest = viewModel::dismissAdFallbackDialog,
            confirmButton = {
                TextButton(onClick = viewModel::dismissAdFallbackDialog, content = S.adFallbackOkLabel)
            },
            title = S.adUnavailableTitle,
            text = S.adUnavailableMessage,
        )
    }
    boostItem?.let { item ->
        AlertDialog(
            onDismissRequest = { boostItem = null },
            confirmButton = {
                TextButton(onClick = { boostItem = null; viewModel.activateChronoBoost(item) }, content = S.watchAdLabel)
            },
            dismissButton = { TextButton(onClick = { boostItem = null }, content = S.cancelLabel) },
            title = S.boostDialogTitle,
            text = S.boostDialogText,
        )
    }
    if (uiState.showGiftBoxOpenAnimation) {
        val pulse by rememberInfiniteTransition(label = "giftBox").animateFloat(
            initialValue = 0.85f,
            targetValue = 1.15f,
            animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
            label = "giftBoxScale",
        )
        AlertDialog(
            onDismissRequest = viewModel::dismissGiftBoxOpenAnimation,
            confirmButton = {
                Button(
                    onClick = viewModel::confirmGiftBoxClaim,
                    colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
                    content = S.giftBoxConfirmClaimLabel,
                )
            },
            dismissButton = { TextButton(onClick = viewModel::dismissGiftBoxOpenAnimation, content = S.cancelLabel) },
            icon = { Icon(Icons.Filled.CardGiftcard, contentDescription = null, modifier = Modifier.size(64.dp).scale(pulse), tint = PrimaryBlue) },
            title = { Text(stringResource(R.string.gift_box_opening), fontWeight = FontWeight.Bold) },
            text = { Text(stringResource(R.string.gift_box_opening_desc), color = SecondaryText) },
        )
    }
    if (uiState.giftBoxSuccess) {
        AlertDialog(
            onDismissRequest = viewModel::dismissGiftBoxSuccess,
            confirmButton = {
                TextButton(onClick = viewModel::dismissGiftBoxSuccess, content = S.giftBoxSuccessOkLabel)
            },
            title = S.giftBoxSuccessTitle,
            text = S.giftBoxSuccessMessage,
        )
    }
}

/**
 * One owned shoe: durability, expiry and today's uses, with its use, 2x boost and repair buttons.
 * The boost button shows only when onBoost is given.
 */
@Composable
fun InventoryItemCard(
    item: UserInventoryItem,
    onActivate: () -> Unit,
    onRepair: () -> Unit,
    modifier: Modifier = Modifier,
    boostCount: Int = 0,
    onBoost: (() -> Unit)? = null,
) {
    val today = LocalDate.now(ZoneId.systemDefault()).toEpochDay()
    val usesToday = if (item.lastUseDay == today) item.dailyUsesCount else 0
    SteprizeCard(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(item.shoe.name, color = PrimaryText, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(
                stringResource(R.string.durability_format, "${item.currentDurability}/${item.shoe.durability}"),
                color = SecondaryText,
                fontSize = 13.sp,
            )
            item.expiresAt?.let { expiresAt ->
                val left = (expiresAt - System.currentTimeMillis()).coerceAtLeast(0)
                val days = left / 86_400_000L
                Text(
                    if (days >= 1) {
                        stringResource(R.string.expires_in_days_format, days)
                    } else {
                        stringResource(R.string.expires_in_format, "${left / 3_600_000L}h ${left / 60_000L % 60}m")
                    },
                    color = SecondaryText,
                    fontSize = 13.sp,
                )
            }
            Text(
                if (usesToday >= FREE_DAILY_USES) {
                    stringResource(R.string.daily_limit_reached)
                } else {
                    stringResource(R.string.daily_uses_left, FREE_DAILY_USES - usesToday)
                },
                color = SecondaryText,
                fontSize = 13.sp,
            )
            Text(stringResource(R.string.total_uses_format, item.totalUsesCount), color = SecondaryText, fontSize = 13.sp)
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = onActivate,
                    enabled = !item.isActive,
                    colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
                ) {
                    Text(
                        when {
                            item.isActive -> stringResource(R.string.btn_active)
                            usesToday >= FREE_DAILY_USES -> stringResource(R.string.watch_ad_btn)
                            else -> stringResource(R.string.btn_use)
                        },
                    )
                }
                if (onBoost != null) {
                    OutlinedButton(onClick = onBoost, enabled = boostCount < DAILY_BOOSTS) {
                        Text(stringResource(R.string.btn_2x_boost_count, "$boostCount/$DAILY_BOOSTS"))
                    }
                }
                if (item.currentDurability < item.shoe.durability) {
                    OutlinedButton(onClick = onRepair, content = S.repairLabel)
                }
            }
        }
    }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
