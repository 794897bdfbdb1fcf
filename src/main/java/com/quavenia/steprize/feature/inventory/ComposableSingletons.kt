package com.quavenia.steprize.feature.inventory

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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.primaryText
import com.quavenia.steprize.core.designsystem.theme.neutralWhite
import com.quavenia.steprize.core.designsystem.theme.secondaryText

object ComposableSingletons {

    // Not named InventoryScreenKt: the Compose compiler's own holder for InventoryScreen.kt is
    // ComposableSingletons$InventoryScreenKt, and likewise for the redemption history screen.
    // Composable lambdas of the inventory screen, created once and reused.
    object InventoryScreenLambdas {
        internal val adFallbackOkLabel: @Composable RowScope.() -> Unit = {
            // This uses R.string.btn_ok, while giftBoxSuccessOkLabel uses R.string.ok; they are
            // separate resources, so editing one leaves the other as it is.
            val textColor = primaryBlue
            Text(stringResource(R.string.btn_ok), color = textColor, fontWeight = FontWeight.SemiBold)
        }

        internal val adUnavailableTitle: @Composable () -> Unit = {
            val textColor = primaryText
            Text(stringResource(R.string.ad_unavailable_title), color = textColor, fontWeight = FontWeight.SemiBold)
        }

        internal val adUnavailableMessage: @Composable () -> Unit = {
            Text(stringResource(R.string.ad_unavailable_message), color = secondaryText)
        }

        internal val giftBoxConfirmClaimLabel: @Composable RowScope.() -> Unit = {
            val textColor = neutralWhite
            Text(
                stringResource(R.string.gift_box_claim),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = nunitoFontFamily,
            )
        }

        internal val giftBoxSuccessOkLabel: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.ok), color = primaryBlue, fontFamily = nunitoFontFamily)
        }

        internal val giftBoxSuccessTitle: @Composable () -> Unit = {
            val fontFamily = nunitoFontFamily
            Text(stringResource(R.string.purchase_confirm_title), fontWeight = FontWeight.Bold, fontFamily = fontFamily)
        }

        internal val giftBoxSuccessMessage: @Composable () -> Unit = {
            Text(stringResource(R.string.gift_box_purchase_success), fontFamily = nunitoFontFamily)
        }

        internal val refreshIcon: @Composable () -> Unit = {
            // Builds the refresh icon once and caches it.
            Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.refresh_cd))
        }

        internal val inventoryHeader: @Composable LazyItemScope.() -> Unit = {
            // This header is a row holding a column of two texts.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    // Kotlin's uppercase() applies locale-independent rules, so the title does not
                    // follow the device locale; a Turkish dotted i, for example, is not produced.
                    val titleColor = primaryBlue
                    Text(
                        stringResource(R.string.inventory_title).uppercase(),
                        color = titleColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 3.sp,
                    )
                    Text(
                        stringResource(R.string.inventory_subtitle),
                        color = secondaryText,
                        fontSize = 14.sp,
                        fontFamily = nunitoFontFamily,
                    )
                }
            }
        }

        internal val activeShoeHeader: @Composable LazyItemScope.() -> Unit = {
            // This header matches the my_collection and gift_box_title headers except for the
            // 8.dp top padding, which is 16.dp in those two.
            val textColor = primaryText
            Text(
                stringResource(R.string.active_shoe),
                modifier = Modifier.padding(top = 8.dp),
                color = textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }

        internal val myCollectionHeader: @Composable LazyItemScope.() -> Unit = {
            val textColor = primaryText
            Text(
                stringResource(R.string.my_collection),
                modifier = Modifier.padding(top = 16.dp),
                color = textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }

        internal val noShoesPlaceholder: @Composable LazyItemScope.() -> Unit = {
            Box(Modifier.fillMaxWidth().padding(vertical = 40.dp), contentAlignment = Alignment.Center) {
                val textColor = secondaryText
                Text(stringResource(R.string.no_shoes), color = textColor, textAlign = TextAlign.Center)
            }
        }

        internal val giftBoxHeader: @Composable LazyItemScope.() -> Unit = {
            // R.string.gift_box_title also titles the gift box rows in giftBoxClaimedRow and
            // GiftBoxCardContent, so rewording it changes all three places.
            val textColor = primaryText
            Text(
                stringResource(R.string.gift_box_title),
                modifier = Modifier.padding(top = 16.dp),
                color = textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }

        /**
         * Label of the button on an unclaimed gift box card; the button opens the box, and the
         * claim itself is confirmed in the dialog that follows.
         */
        internal val giftBoxClaimButton: @Composable RowScope.() -> Unit = {
            val textColor = neutralWhite
            Text(
                stringResource(R.string.gift_box_use),
                color = textColor,
                fontWeight = FontWeight.Bold,
                fontFamily = nunitoFontFamily,
            )
        }

        /**
         * This row takes no state, so it always shows the claimed status text; showing any other
         * status needs a different lambda.
         */
        internal val giftBoxClaimedRow: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().padding(20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    val titleColor = primaryText
                    Text(
                        stringResource(R.string.gift_box_title),
                        color = titleColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = nunitoFontFamily,
                    )
                    Spacer(Modifier.height(2.dp))
                    // The status color is a literal rather than one of the imported theme colors,
                    // so changes to the theme do not reach it.
                    Text(
                        stringResource(R.string.gift_box_status_claimed),
                        color = Color(0xFF065F46),
                        fontSize = 12.sp,
                        fontFamily = nunitoFontFamily,
                    )
                }
            }
        }

        internal val boostLabel: @Composable RowScope.() -> Unit = {
            // No color is passed here or on the repair button, unlike the OK buttons,
            // which pass primaryBlue.
            Text(stringResource(R.string.btn_2x_boost), fontSize = 13.sp, fontWeight = FontWeight.ExtraBold)
        }

        internal val repairLabel: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.btn_repair), fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }

        internal val watchAdLabel: @Composable RowScope.() -> Unit = {
            // Like the claimed status, this color is a literal and is not taken from the
            // theme.
            Text(stringResource(R.string.watch_ad_btn), color = Color(0xFF0057FF), fontWeight = FontWeight.SemiBold)
        }

        internal val cancelLabel: @Composable RowScope.() -> Unit = {
            // R.string.cancel is shared with the cancel button in RedemptionHistoryScreenKt
            // and with the cancel icon there, so a new wording shows up in all three.
            Text(stringResource(R.string.cancel))
        }

        internal val boostDialogTitle: @Composable () -> Unit = {
            Text(stringResource(R.string.dialog_2x_title), fontWeight = FontWeight.SemiBold)
        }

        internal val boostDialogText: @Composable () -> Unit = {
            Text(stringResource(R.string.dialog_2x_desc))
        }
    }

    // Composable lambdas of the redemption history screen, created once and reused.
    object RedemptionHistoryScreenLambdas {
        /**
         * The confirm button passes primaryBlue, while the matching cancel button next to it
         * passes no color.
         */
        internal val confirmLabel: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.btn_confirm), color = primaryBlue)
        }

        internal val cancelLabel: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.cancel))
        }

        internal val cancelConfirmationTitle: @Composable () -> Unit = {
            Text(stringResource(R.string.cancel_confirmation_title), fontWeight = FontWeight.SemiBold)
        }

        internal val title: @Composable () -> Unit = {
            // The title is drawn with FontWeight.Bold and nunitoFontFamily, the same pair as the
            // purchase confirmation title on the inventory screen.
            Text(stringResource(R.string.redemption_history_title), fontWeight = FontWeight.Bold, fontFamily = nunitoFontFamily)
        }

        internal val backIcon: @Composable () -> Unit = {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back_cd), tint = primaryText)
        }

        internal val giftGlyph: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The glyph is a string literal, not a resource read through stringResource like every
                // other text here, so it is not looked up per locale.
                Text("\ud83c\udf81", fontSize = 22.sp)
            }
        }

        internal val cancelIcon: @Composable () -> Unit = {
            // R.string.cancel is passed to Icon in the same slot that receives refresh_cd and
            // back_cd elsewhere, so rewording the cancel label changes this icon's text as
            // well.
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.cancel), tint = Color(0xFFE53935))
        }
    }
}
