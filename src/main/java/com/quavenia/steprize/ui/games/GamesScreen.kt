package com.quavenia.steprize.ui.games

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.model.WheelReward
import com.quavenia.steprize.ui.dashboard.AdManagerEntryPoint
import com.quavenia.steprize.ui.quests.LocalizationUtils

import dagger.hilt.android.EntryPointAccessors

private typealias S = ComposableSingletonsGamesScreen

private val giftBoxSkus = listOf("steprize_gift_box" to 1, "steprize_gift_box_3" to 3, "steprize_gift_box_5" to 5)

/**
 * The lucky wheel (free daily spin, spins after a rewarded ad, spins for coins) and the gift box
 * purchase (coins, Google Play or M10).
 */
@Composable
fun GamesScreen(
    viewModel: GamesViewModel = hiltViewModel(),
    giftBoxViewModel: GiftBoxViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val giftBoxState by giftBoxViewModel.uiState.collectAsState()
    val context = LocalContext.current
    val rewards = remember(state.wheelRewards) { state.wheelRewards.sortedBy { it.id } }

    val showAd: () -> Unit = {
        val activity = context.findActivity()
        if (activity == null) {
            viewModel.onAdFailed()
        } else {
            EntryPointAccessors.fromApplication(context.applicationContext, AdManagerEntryPoint::class.java)
                .adManager()
                .showRewardedAd(
                    activity,
                    onRewardEarned = viewModel::onAdRewarded,
                    onAdFailedToLoad = viewModel::onAdFailed,
                    onAdDismissed = viewModel::onAdDismissed,
                )
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(MainBackground).verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.lucky_wheel), color = PrimaryText, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
        Text(stringResource(R.string.spin_win_prizes), color = SecondaryText, fontFamily = NunitoFontFamily)
        Text(
            "${stringResource(R.string.coins_label)}: ${"%,.0f".format(state.userCoins)}",
            color = PrimaryBlue,
            fontWeight = FontWeight.SemiBold,
            fontFamily = NunitoFontFamily,
        )
        state.error?.let { Text(it, color = NeonPink, textAlign = TextAlign.Center, fontFamily = NunitoFontFamily) }

        if (state.isLoading && rewards.isEmpty()) {
            CircularProgressIndicator(color = PrimaryBlue)
        } else {
            Wheel(rewards, state.targetRotation, state.isSpinTriggered)
            RewardLegend(rewards)
        }

        Button(
            onClick = { viewModel.handleSpinClick(showAd) },
            enabled = rewards.isNotEmpty() && !state.isSpinning && !state.isAdRewardPending,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
        ) {
            Text(
                stringResource(
                    when {
                        state.isSpinning -> R.string.spinning
                        state.isAdSpinAvailable || state.canFreeSpin -> R.string.spin_now
                        state.adSpinsUsed < 3 -> R.string.watch_ad_to_spin
                        else -> R.string.spin_for_100_coins
                    }
                ),
                fontWeight = FontWeight.Bold,
                fontFamily = NunitoFontFamily,
            )
        }
        when {
            state.canFreeSpin -> Text(stringResource(R.string.free_spin_available), color = PrimaryBlue, fontFamily = NunitoFontFamily)
            state.freeSpinCountdown.isNotEmpty() ->
                Text(stringResource(R.string.next_free_spin, state.freeSpinCountdown), color = SecondaryText, fontFamily = NunitoFontFamily)
        }
        Text(stringResource(R.string.daily_limit_format, "${state.adSpinsUsed}/3"), color = SecondaryText, fontSize = 13.sp, fontFamily = NunitoFontFamily)

        GiftBoxCard(onBuy = { giftBoxViewModel.togglePaymentSheet() })
    }

    if (giftBoxState.showPaymentSheet) {
        PaymentSheet(
            isPurchasing = giftBoxState.isPurchasing,
            onDismiss = { giftBoxViewModel.togglePaymentSheet() },
            onCoins = { giftBoxViewModel.purchaseWithCoins() },
            onGooglePlay = { sku -> context.findActivity()?.let { giftBoxViewModel.purchaseWithGooglePlay(it, sku) } },
            onM10 = { giftBoxViewModel.purchaseWithM10() },
        )
    }

    val result = state.spinResult
    if (result != null && !state.isSpinning) {
        val empty = result.type == "EMPTY"
        val name = stringResource(LocalizationUtils.getRewardNameRes(result.id))
        AlertDialog(
            onDismissRequest = { viewModel.dismissSpinResult() },
            confirmButton = { TextButton(onClick = { viewModel.dismissSpinResult() }, content = S.okLabel) },
            title = { TitleText(stringResource(if (empty) R.string.hard_luck else R.string.you_won)) },
            text = { Text(if (empty) name else stringResource(R.string.congratulations_win, name), fontFamily = NunitoFontFamily) },
        )
    }
    if (state.showCoinConfirmationDialog) {
        ConfirmDialog(
            title = S.spinForCoinsTitle,
            text = S.spinForCoinsDesc,
            onConfirm = { viewModel.onCoinSpinConfirmed() },
            onDismiss = { viewModel.onDialogDismissed() },
        )
    }
    if (state.showNoAdFallbackDialog) {
        ConfirmDialog(
            title = S.noAdAvailableTitle,
            text = S.useCoinsInsteadText,
            onConfirm = { viewModel.onAdFallbackConfirmed() },
            onDismiss = { viewModel.onDialogDismissed() },
        )
    }
    if (state.showBanDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissBanDialog() },
            confirmButton = { TextButton(onClick = { viewModel.dismissBanDialog() }, content = S.okLabel) },
            title = S.accountBannedTitle,
            text = S.accountBannedMessage,
        )
    }
    if (giftBoxState.success) {
        AlertDialog(
            onDismissRequest = { giftBoxViewModel.dismissSuccess() },
            confirmButton = { TextButton(onClick = { giftBoxViewModel.dismissSuccess() }, content = S.okButtonLabel) },
            text = S.giftBoxPurchaseSuccess,
        )
    }
    giftBoxState.error?.let { error ->
        AlertDialog(
            onDismissRequest = { giftBoxViewModel.dismissError() },
            confirmButton = { TextButton(onClick = { giftBoxViewModel.dismissError() }, content = S.okLabel) },
            text = { Text(error, fontFamily = NunitoFontFamily) },
        )
    }
}

@Composable
private fun Wheel(rewards: List<WheelReward>, targetRotation: Float, spinning: Boolean) {
    val rotation by animateFloatAsState(
        targetValue = targetRotation,
        animationSpec = tween(durationMillis = if (spinning) 4000 else 0, easing = FastOutSlowInEasing),
        label = "wheel",
    )
    val colors = rewards.map { it.parsedColor() }
    Box(contentAlignment = Alignment.TopCenter) {
        Canvas(Modifier.padding(top = 12.dp).size(260.dp)) {
            rotate(rotation) { drawSegments(colors) }
            drawCircle(PrimaryBlue, style = Stroke(width = 4.dp.toPx()))
        }
        Canvas(Modifier.size(24.dp)) {
            val pointer = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2f, size.height)
                close()
            }
            drawPath(pointer, NeonPink)
        }
    }
}

// Segment i starts at the top and runs clockwise, so the rotation the ViewModel aims at brings the
// winning segment's middle under the pointer.
private fun DrawScope.drawSegments(colors: List<Color>) {
    if (colors.isEmpty()) return
    val sweep = 360f / colors.size
    colors.forEachIndexed { index, color ->
        drawArc(color, startAngle = -90f + index * sweep, sweepAngle = sweep, useCenter = true)
        drawArc(DividerBorder, startAngle = -90f + index * sweep, sweepAngle = sweep, useCenter = true, style = Stroke(1.dp.toPx()))
    }
    drawCircle(Color.White, radius = size.minDimension / 10f, center = Offset(size.width / 2f, size.height / 2f))
}

@Composable
private fun RewardLegend(rewards: List<WheelReward>) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        rewards.forEach { reward ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(14.dp).background(reward.parsedColor(), CircleShape))
                Spacer(Modifier.width(8.dp))
                Text(stringResource(LocalizationUtils.getRewardNameRes(reward.id)), color = PrimaryText, fontFamily = NunitoFontFamily)
            }
        }
    }
}

@Composable
private fun GiftBoxCard(onBuy: () -> Unit) {
    SteprizeCard(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("🎁 " + stringResource(R.string.gift_box_title), color = PrimaryText, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
            Text(stringResource(R.string.gift_box_description), color = SecondaryText, fontFamily = NunitoFontFamily)
            Button(onClick = onBuy, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = NeonPink)) {
                Text(stringResource(R.string.gift_box_payment_title), fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PaymentSheet(
    isPurchasing: Boolean,
    onDismiss: () -> Unit,
    onCoins: () -> Unit,
    onGooglePlay: (String) -> Unit,
    onM10: () -> Unit,
) {
    var confirmCoins by remember { mutableStateOf(false) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TitleText(stringResource(R.string.gift_box_payment_title))
            if (isPurchasing) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = PrimaryBlue) }
            }
            Button(
                onClick = { confirmCoins = true },
                enabled = !isPurchasing,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
                content = S.giftBoxCoinPrice,
            )
            HorizontalDivider(color = DividerBorder)
            OutlinedButton(onClick = { onGooglePlay(giftBoxSkus.first().first) }, enabled = !isPurchasing, modifier = Modifier.fillMaxWidth(), content = S.giftBoxGpPrice)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                giftBoxSkus.drop(1).forEach { (sku, count) ->
                    OutlinedButton(onClick = { onGooglePlay(sku) }, enabled = !isPurchasing, modifier = Modifier.weight(1f)) {
                        Text("$count× 🎁", fontFamily = NunitoFontFamily)
                    }
                }
            }
            HorizontalDivider(color = DividerBorder)
            Text(stringResource(R.string.gift_box_payment_m10), color = PrimaryText, fontWeight = FontWeight.SemiBold, fontFamily = NunitoFontFamily)
            Text(stringResource(R.string.gift_box_m10_instruction), color = SecondaryText, fontSize = 13.sp, fontFamily = NunitoFontFamily)
            OutlinedButton(onClick = onM10, enabled = !isPurchasing, modifier = Modifier.fillMaxWidth(), content = S.giftBoxFiatPrice)
            Spacer(Modifier.height(16.dp))
        }
    }
    if (confirmCoins) {
        ConfirmDialog(
            title = S.purchaseConfirmTitle,
            text = { Text(stringResource(R.string.purchase_confirm_desc), fontFamily = NunitoFontFamily) },
            onConfirm = {
                confirmCoins = false
                onCoins()
            },
            onDismiss = { confirmCoins = false },
            confirm = S.confirmLabel,
            cancel = S.cancelLabel,
        )
    }
}

@Composable
private fun ConfirmDialog(
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirm: @Composable RowScope.() -> Unit = S.confirmButtonLabel,
    cancel: @Composable RowScope.() -> Unit = S.cancelButtonLabel,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue), content = confirm) },
        dismissButton = { TextButton(onClick = onDismiss, content = cancel) },
        title = title,
        text = text,
    )
}

@Composable
private fun TitleText(text: String) {
    Text(text, fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
}

private fun WheelReward.parsedColor(): Color =
    try {
        Color(android.graphics.Color.parseColor(color))
    } catch (e: IllegalArgumentException) {
        DividerBorder
    }

private fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
