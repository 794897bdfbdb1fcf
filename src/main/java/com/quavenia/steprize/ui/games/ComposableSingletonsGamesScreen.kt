package com.quavenia.steprize.ui.games

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.neutralWhite
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.secondaryText

// Composable lambdas shared by the games screen.
internal object ComposableSingletonsGamesScreen {

    /**
     * Each block is built once when the object loads and is reused on every later call. Blocks
     * with a RowScope receiver fill a button's content slot.
     */
    internal val okLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok), color = primaryBlue, fontWeight = FontWeight.SemiBold, fontFamily = nunitoFontFamily)
    }

    internal val giftBoxPurchaseSuccess: @Composable () -> Unit = {
        Text(stringResource(R.string.gift_box_purchase_success), fontFamily = nunitoFontFamily)
    }

    /**
     * This produces the same output as cancelLabel: the cancel string, secondaryText colour and no
     * weight. Editing one does not change the other.
     */
    internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel), color = secondaryText, fontFamily = nunitoFontFamily)
    }

    /**
     * The four titles (purchase confirm, account banned, no ad, spin for coins) share the same
     * call: bold weight and no colour. Keep them in step if one
     * changes.
     */
    internal val purchaseConfirmTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.purchase_confirm_title), fontWeight = FontWeight.Bold, fontFamily = nunitoFontFamily)
    }

    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel), color = secondaryText, fontFamily = nunitoFontFamily)
    }

    /**
     * This produces the same output as confirmLabel: the confirm string in neutralWhite with no
     * weight. The two are separate blocks, so a change here does not reach the other.
     */
    internal val confirmButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm), color = neutralWhite, fontFamily = nunitoFontFamily)
    }

    // Row with the payment icon, the Google Play label and a "coming soon" hint pushed to the end.
    internal val googlePlayPaymentRow: @Composable () -> Unit = {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.ShoppingCart, contentDescription = null, tint = Color.LightGray)
            // This spacer uses the plain Companion, so it takes none of the row's modifier.
            Spacer(Modifier.width(16.dp))
            Text(stringResource(R.string.gift_box_payment_google_play), color = Color.Gray, fontWeight = FontWeight.SemiBold, fontFamily = nunitoFontFamily)
            // Weight 1.0F gives this spacer all the width left after the other children. That
            // pushes the coming-soon text to the far end of the row.
            Spacer(Modifier.weight(1f))
            // The hint reuses the label's semiBold weight but passes packInt(10) and hintColor, so
            // it differs from the label only in those two arguments.
            Text(stringResource(R.string.coming_soon), color = Color.Green, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = nunitoFontFamily)
        }
    }

    // The three gift-box prices all use bold weight and packInt(16). Only this coin price
    // passes neutralWhite; the fiat and GP prices pass 0L for colour.
    internal val giftBoxCoinPrice: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.gift_box_coin_price), color = neutralWhite, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = nunitoFontFamily)
    }

    internal val accountBannedTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.account_banned_title), fontWeight = FontWeight.Bold, fontFamily = nunitoFontFamily)
    }

    internal val accountBannedMessage: @Composable () -> Unit = {
        Text(stringResource(R.string.account_banned_message), fontFamily = nunitoFontFamily)
    }

    internal val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.confirm), color = neutralWhite, fontFamily = nunitoFontFamily)
    }

    internal val noAdAvailableTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.no_ad_available), fontWeight = FontWeight.Bold, fontFamily = nunitoFontFamily)
    }

    internal val useCoinsInsteadText: @Composable () -> Unit = {
        Text(stringResource(R.string.use_coins_instead), fontFamily = nunitoFontFamily)
    }

    /**
     * Apart from the string resource, this call is identical to giftBoxGpPrice.
     */
    internal val giftBoxFiatPrice: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.gift_box_fiat_price), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = nunitoFontFamily)
    }

    internal val giftBoxGpPrice: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.gift_box_gp_price), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = nunitoFontFamily)
    }

    internal val spinForCoinsTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.spin_for_coins_title), fontWeight = FontWeight.Bold, fontFamily = nunitoFontFamily)
    }

    internal val spinForCoinsDesc: @Composable () -> Unit = {
        Text(stringResource(R.string.spin_for_coins_desc), fontFamily = nunitoFontFamily)
    }

    /**
     * This uses the same string and primaryBlue colour as okLabel, but passes no weight, so the
     * two do not render alike.
     */
    internal val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok), color = primaryBlue, fontFamily = nunitoFontFamily)
    }
}
