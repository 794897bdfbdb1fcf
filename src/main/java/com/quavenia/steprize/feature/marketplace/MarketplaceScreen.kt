package com.quavenia.steprize.feature.marketplace

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.model.DigitalItem
import com.quavenia.steprize.core.model.Shoe
import com.quavenia.steprize.ui.dashboard.AdManagerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.quavenia.steprize.feature.marketplace.ComposableSingletons.MarketplaceScreenLambdas as Singletons

private const val NITRO_ID = "nitro_starter"
private const val NITRO_DAILY_LIMIT = 5

/**
 * The store: shoe tiers (Nitro Starter by rewarded ads or coins, paid shoes by Google Play or M10),
 * digital items for coins, and the Telegram wallet card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MarketplaceScreen(
    viewModel: MarketplaceViewModel = hiltViewModel(),
) {
    val uiStateDelegate = viewModel.uiState.collectAsState()
    val uiState by uiStateDelegate
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val selectedShoeForPayment = remember { mutableStateOf<Shoe?>(null) }
    val showPaymentSheet = remember { mutableStateOf(false) }
    var banDismissed by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        val adManager = EntryPointAccessors.fromApplication(context, AdManagerEntryPoint::class.java).adManager()
        viewModel.showAdEvent.collect {
            val activity = context.findActivity()
            if (activity == null) {
                viewModel.onAdFailed()
            } else {
                adManager.showRewardedAd(activity, viewModel::onAdRewarded, viewModel::onAdFailed)
            }
        }
    }
    val message = uiState.message
    val messageText = when (message) {
        is MarketplaceMessage.Success -> messageString(message.resId, message.args)
        is MarketplaceMessage.Error -> messageString(message.resId, message.args)
        null -> null
    }
    LaunchedEffect(message) {
        if (message is MarketplaceMessage.Error && messageText != null) {
            snackbarHostState.showSnackbar(messageText)
            viewModel.clearMessages()
        }
    }

    val shoes = uiState.shoes
    val digitalItems = uiState.digitalItems
    val shoeContent = ShoeItemContent(shoes, viewModel, uiStateDelegate, selectedShoeForPayment, showPaymentSheet)
    val digitalItemContent = DigitalItemContent(digitalItems, viewModel, uiStateDelegate)

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }, containerColor = MainBackground) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item(content = Singletons.storeSection)
            item { BalanceRow(uiState.username, uiState.coinBalance) }
            if (uiState.isLoading) {
                item {
                    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = PrimaryBlue)
                    }
                }
            }
            item { SectionTitle(stringResource(R.string.sneaker_tiers)) }
            items(shoes.size, key = KeyLookup({ it.id }, shoes)) { index -> shoeContent(this, index) }
            item { SectionTitle(stringResource(R.string.premium_digital_items)) }
            items(digitalItems.size, key = DigitalItemKeyLookup({ it.id }, digitalItems)) { index -> digitalItemContent(this, index) }
            item(content = Singletons.telegramCard)
        }
    }

    val sheetShoe = selectedShoeForPayment.value
    if (showPaymentSheet.value && sheetShoe != null) {
        ModalBottomSheet(
            onDismissRequest = { showPaymentSheet.value = false },
            containerColor = CardBackground,
            dragHandle = Singletons.sheetDragHandle,
        ) {
            PaymentSheetContent(
                shoe = sheetShoe,
                username = uiState.username,
                m10Number = uiState.m10Number,
                usdAznRate = uiState.usdAznRate,
                isPurchasing = uiState.isPurchasing,
                onGooglePlay = {
                    context.findActivity()?.let { viewModel.purchaseWithGooglePlay(it, sheetShoe) }
                    showPaymentSheet.value = false
                },
                onM10 = { name ->
                    viewModel.onM10PaymentClick(sheetShoe, name)
                    showPaymentSheet.value = false
                },
            )
        }
    }

    if (message is MarketplaceMessage.Success && messageText != null) {
        AlertDialog(
            onDismissRequest = viewModel::clearMessages,
            confirmButton = { TextButton(onClick = viewModel::clearMessages, content = Singletons.okButton) },
            title = Singletons.purchaseSuccessTitle,
            text = { Text(messageText) },
        )
    }
    if (uiState.showNitroFallbackDialog) {
        AlertDialog(
            onDismissRequest = viewModel::dismissNitroFallbackDialog,
            confirmButton = {
                Row {
                    TextButton(onClick = viewModel::retryNitroAd, content = Singletons.nitroRetryButton)
                    TextButton(onClick = viewModel::purchaseNitroWithCoins, content = Singletons.nitroBuyCoinsButton)
                }
            },
            dismissButton = { TextButton(onClick = viewModel::dismissNitroFallbackDialog, content = Singletons.cancelButton) },
            title = Singletons.adUnavailableTitleText,
            text = Singletons.nitroFallbackMessage,
        )
    }
    if (uiState.showAdFallbackDialog) {
        AlertDialog(
            onDismissRequest = viewModel::dismissAdFallbackDialog,
            confirmButton = { TextButton(onClick = viewModel::dismissAdFallbackDialog, content = Singletons.primaryOkButton) },
            title = Singletons.adUnavailableTitle,
            text = Singletons.adUnavailableMessage,
        )
    }
    if (uiState.showBanDialog && !banDismissed) {
        AlertDialog(
            onDismissRequest = { banDismissed = true },
            confirmButton = { TextButton(onClick = { banDismissed = true }, content = Singletons.okButton) },
            title = { Text(stringResource(com.quavenia.steprize.R.string.account_banned_title), color = PrimaryText) },
            text = { Text(stringResource(com.quavenia.steprize.R.string.account_banned_message), color = SecondaryText) },
        )
    }
}

@Composable
private fun messageString(resId: Int, args: List<Any>): String =
    if (args.isEmpty()) stringResource(resId) else stringResource(resId, *args.toTypedArray())

@Composable
private fun SectionTitle(text: String) {
    Text(text, color = PrimaryText, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
}

@Composable
private fun BalanceRow(username: String, coinBalance: Double) {
    SteprizeCard(modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(username, modifier = Modifier.weight(1f), color = PrimaryText, fontWeight = FontWeight.Bold)
            Icon(
                painter = painterResource(com.quavenia.steprize.core.designsystem.R.drawable.ic_currency_coin),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(6.dp))
            Text(stringResource(R.string.coins_price_format, "%,.0f".format(coinBalance)), color = PrimaryText, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
private fun localizedShoeName(shoe: Shoe): String = when (shoe.id) {
    NITRO_ID -> stringResource(R.string.shoe_nitro_starter)
    "chrono_glass" -> stringResource(R.string.shoe_chrono_glass)
    "cosmic_shatter" -> stringResource(R.string.shoe_cosmic_shatter)
    else -> shoe.name
}

/**
 * One shoe tier. The Nitro Starter is got by a rewarded ad (five a day); a shoe with a fiat price
 * opens the payment sheet through onBuy.
 */
@Composable
fun TieredShoeCard(
    shoe: Shoe,
    adViewsWatched: Int,
    isPurchasing: Boolean,
    activeShoeExpiry: Long?,
    dailyNitroCount: Int,
    onWatchAd: () -> Unit,
    onPurchaseWithAds: () -> Unit,
    onBuy: () -> Unit,
) {
    val isNitro = shoe.id == NITRO_ID
    SteprizeCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.emoji_shoe), fontSize = 28.sp)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(localizedShoeName(shoe), color = PrimaryText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(stringResource(R.string.chrono_bonus_format, "x${shoe.efficiencyMultiplier}"), color = SecondaryText, fontSize = 13.sp)
                }
                if (isNitro && activeShoeExpiry != null && activeShoeExpiry > System.currentTimeMillis()) {
                    Surface(shape = RoundedCornerShape(8.dp), color = PrimaryBlue) {
                        Text(
                            stringResource(R.string.active_status),
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                            color = Color.White,
                            fontSize = 11.sp,
                        )
                    }
                }
            }
            if (isNitro) {
                if (activeShoeExpiry != null && activeShoeExpiry > System.currentTimeMillis()) {
                    val minutes = ((activeShoeExpiry - System.currentTimeMillis()) / 60_000L).coerceAtLeast(1)
                    Text(stringResource(R.string.wait_minutes_format, minutes), color = SecondaryText, fontSize = 13.sp)
                }
                Text(
                    stringResource(R.string.daily_limit_format, "$dailyNitroCount/$NITRO_DAILY_LIMIT"),
                    color = SecondaryText,
                    fontSize = 13.sp,
                )
                if (shoe.adCost > 0) {
                    Text(stringResource(R.string.ad_progress, adViewsWatched, shoe.adCost), color = SecondaryText, fontSize = 13.sp)
                }
                val limitReached = dailyNitroCount >= NITRO_DAILY_LIMIT
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(
                        onClick = onWatchAd,
                        enabled = !isPurchasing && !limitReached,
                        colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
                    ) {
                        Text(stringResource(if (limitReached) R.string.limit_reached else R.string.get_with_ads))
                    }
                    if (shoe.adCost > 0 && adViewsWatched >= shoe.adCost && !limitReached) {
                        OutlinedButton(onClick = onPurchaseWithAds, enabled = !isPurchasing) {
                            Text(stringResource(R.string.market_button_get))
                        }
                    }
                }
            } else {
                shoe.fiatPrice?.let { price ->
                    Text(stringResource(R.string.price_fiat_format, "%.2f".format(price)), color = PrimaryText, fontWeight = FontWeight.Bold)
                }
                Button(
                    onClick = onBuy,
                    enabled = !isPurchasing,
                    colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
                ) {
                    Text(stringResource(R.string.market_button_get))
                }
            }
        }
    }
}

/**
 * A digital item for coins; the button is enabled only when the balance covers the price.
 */
@Composable
fun DigitalItemCard(
    item: DigitalItem,
    canAfford: Boolean,
    isPurchasing: Boolean,
    onPurchase: () -> Unit,
) {
    SteprizeCard(modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.name, color = PrimaryText, fontWeight = FontWeight.Bold)
                Text(
                    item.descriptionRes?.let { stringResource(it) }
                        ?: item.description.ifBlank { stringResource(R.string.one_month_subscription) },
                    color = SecondaryText,
                    fontSize = 13.sp,
                )
                Text(
                    stringResource(R.string.coins_price_format, "%,.0f".format(item.price)),
                    color = if (canAfford) PrimaryBlue else NeonPink,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Button(
                onClick = onPurchase,
                enabled = canAfford && !isPurchasing,
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
            ) {
                Text(stringResource(R.string.market_button_get))
            }
        }
    }
}

/**
 * The Telegram wallet transfer card, not yet available.
 */
@Composable
fun TelegramCard() {
    SteprizeCard(modifier = Modifier.fillMaxWidth()) {
        Column(content = Singletons.telegramWalletCard)
    }
}

@Composable
private fun PaymentSheetContent(
    shoe: Shoe,
    username: String,
    m10Number: String,
    usdAznRate: Double,
    isPurchasing: Boolean,
    onGooglePlay: () -> Unit,
    onM10: (String) -> Unit,
) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val shoeName = localizedShoeName(shoe)
    val copiedToast = stringResource(R.string.m10_copy_toast)
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.select_payment_method), color = PrimaryText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(shoeName, color = PrimaryText, fontWeight = FontWeight.SemiBold)
        val price = shoe.fiatPrice
        if (price != null) {
            Button(
                onClick = onGooglePlay,
                enabled = !isPurchasing,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
            ) {
                Text(stringResource(R.string.google_play_pay) + "  " + stringResource(R.string.price_fiat_format, "%.2f".format(price)))
            }
        } else {
            Singletons.googlePlayPaySection()
        }
        HorizontalDivider()
        Text(stringResource(R.string.m10_azerbaijan), color = PrimaryText, fontWeight = FontWeight.SemiBold)
        price?.let {
            Text(
                stringResource(R.string.m10_instruction_format, "%.2f AZN".format(it * usdAznRate)),
                color = SecondaryText,
                fontSize = 13.sp,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.brand_m10) + ": " + m10Number,
                modifier = Modifier.weight(1f),
                color = PrimaryText,
            )
            TextButton(onClick = {
                clipboard.setText(AnnotatedString(m10Number))
                Toast.makeText(context, copiedToast, Toast.LENGTH_SHORT).show()
            }) {
                Text(stringResource(R.string.clipboard_m10_label))
            }
        }
        Text(stringResource(R.string.purchase_delivery_format, username), color = SecondaryText, fontSize = 13.sp)
        Text(stringResource(R.string.purchase_contact_desc), color = SecondaryText, fontSize = 13.sp)
        OutlinedButton(onClick = { onM10(shoeName) }, enabled = !isPurchasing, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.m10_pay))
        }
        Spacer(Modifier.size(16.dp))
    }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
