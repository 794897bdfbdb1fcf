/*
 * Holds fixed pieces of marketplace UI as composable lambdas stored in nested singleton objects,
 * so each lambda is created once, when the object is first used, and the same instance goes to
 * every caller. Most entries render one localized Text in theme colors for dialog buttons, titles
 * and messages. The rest build the store header, a Telegram wallet card, a coming-soon badge and a
 * Google Play payment row. The receiver type of each lambda decides which slot it fits: RowScope
 * for button content, LazyItemScope for lazy list items, ColumnScope for column containers, and no
 * receiver for plain slots. The only cross-reference is telegramWalletCard reading
 * comingSoonCoinButton.
 */
package com.quavenia.steprize.feature.marketplace

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart

object ComposableSingletons {

    // Composable content blocks used by the marketplace screen.
    object MarketplaceScreenLambdas {

        /**
         * The RowScope receiver matches the content slot of Material3 buttons such as TextButton,
         * which lay out their label in a Row. Only the label is supplied here; the caller supplies
         * the click handling.
         */
        val okButton: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.btn_ok),
                color = PrimaryBlue,
                fontWeight = FontWeight.Normal,
            )
        }

        /**
         * Renders the same text, color and weight as okButton, so either one can be passed where a
         * RowScope slot is expected.
         */
        val primaryOkButton: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.btn_ok),
                color = PrimaryBlue,
                fontWeight = FontWeight.Normal,
            )
        }

        /**
         * Takes no receiver, so it fits plain title slots. NunitoFontFamily is set explicitly
         * here, which none of the other dialog texts do.
         */
        val purchaseSuccessTitle: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.purchase_title_success),
                fontWeight = FontWeight.Normal,
                fontFamily = NunitoFontFamily,
            )
        }

        val nitroRetryButton: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.nitro_retry_ad),
                color = PrimaryBlue,
                fontWeight = FontWeight.Normal,
            )
        }

        val nitroBuyCoinsButton: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.nitro_buy_coins),
                color = PrimaryBlue,
                fontWeight = FontWeight.Normal,
            )
        }

        /**
         * Uses SecondaryText instead of PrimaryBlue and keeps the default font weight, which sets
         * cancel apart from the blue action labels.
         */
        val cancelButton: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.btn_cancel),
                color = SecondaryText,
            )
        }

        val adUnavailableTitleText: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.ad_unavailable_title),
                color = PrimaryText,
                fontWeight = FontWeight.Normal,
            )
        }

        val nitroFallbackMessage: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.nitro_fallback_message),
                color = SecondaryText,
            )
        }

        /**
         * Uses the same string resource and styling as adUnavailableTitleText, but is a separate
         * lambda instance.
         */
        val adUnavailableTitle: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.ad_unavailable_title),
                color = PrimaryText,
                fontWeight = FontWeight.Normal,
            )
        }

        val adUnavailableMessage: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.ad_unavailable_message),
                color = SecondaryText,
            )
        }

        /**
         * BottomSheetDefaults is part of the experimental Material3 bottom sheet API, so this
         * opt-in is needed to avoid the experimental-use error.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        val sheetDragHandle: @Composable () -> Unit = {
            BottomSheetDefaults.DragHandle(color = DividerBorder)
        }

        /**
         * The LazyItemScope receiver lets this be passed directly as item content in a lazy list.
         * The bottom padding separates the header from the next item.
         */
        val storeSection: @Composable LazyItemScope.() -> Unit = {
            Column(modifier = Modifier.padding(bottom = 8.dp)) {
                // This is the smallest of the three lines. Its 3sp letter spacing spreads it out
                // as an overline above the 32sp bold title.
                Text(
                    text = stringResource(R.string.store_label),
                    color = PrimaryBlue,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 3.sp,
                )
                Text(
                    text = stringResource(R.string.marketplace_title),
                    color = PrimaryText,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = stringResource(R.string.marketplace_description),
                    color = SecondaryText,
                    fontSize = 13.sp,
                )
            }
        }

        /**
         * Wraps TelegramCard so it can be handed to a lazy list as item content.
         */
        val telegramCard: @Composable LazyItemScope.() -> Unit = {
            TelegramCard()
        }

        /**
         * Lays out an icon on the left and a text column on the right, 12dp apart. The ColumnScope
         * receiver fits it to a Column-based container body.
         */
        val telegramWalletCard: @Composable ColumnScope.() -> Unit = {
            Row(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(com.quavenia.steprize.core.designsystem.R.drawable.ic_telegram),
                    contentDescription = stringResource(R.string.telegram_cd),
                    modifier = Modifier.size(36.dp),
                )
                // weight resolves against the enclosing Row's scope. The column takes the width
                // left after the 36dp image and the 12dp gap, so long text wraps instead of
                // widening the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(R.string.telegram_wallet_title),
                        color = PrimaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    // Capped at two lines with an ellipsis. With a 16sp line height, the
                    // description stays about 32sp tall however long the translated string is.
                    Text(
                        text = stringResource(R.string.telegram_transfer_desc),
                        color = SecondaryText,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // comingSoonCoinButton is declared later in this object. This works only
                    // because it is read when this lambda runs, after the object has finished
                    // initializing. Reading it in a plain property initializer here would yield
                    // null.
                    Surface(
                        modifier = Modifier.height(28.dp),
                        shape = RoundedCornerShape(8.dp),
                        color = Color(0xFFE8E8E8),
                        content = comingSoonCoinButton,
                    )
                }
            }
        }

        /**
         * Badge content sized to sit inside the 28dp Surface above. The 10dp coin icon and the
         * label share one gray tint and are spaced 4dp apart.
         */
        val comingSoonCoinButton: @Composable () -> Unit = {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has a null content description because the label next to it already
                // carries the meaning for accessibility services.
                Icon(
                    painter = painterResource(com.quavenia.steprize.core.designsystem.R.drawable.ic_currency_coin),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = Color(0xFF888888),
                )
                Text(
                    text = stringResource(R.string.btn_coming_soon),
                    color = Color(0xFF888888),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.5.sp,
                )
            }
        }

        /**
         * Builds a row of a cart icon, a label and a trailing badge, with 16dp of padding on every
         * side.
         */
        val googlePlayPaySection: @Composable () -> Unit = {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.ShoppingCart,
                    contentDescription = null,
                    tint = Color.LightGray,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.google_play_pay),
                    color = Color.Gray,
                    fontWeight = FontWeight.Normal,
                )
                // The weighted Spacer takes up all leftover width, pushing the coming-soon text to
                // the far end whenever the Row is given a bounded width.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.coming_soon),
                    color = Color.Green,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }
}
