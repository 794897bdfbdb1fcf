package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Search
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
import com.quavenia.steprize.core.designsystem.theme.neonPink
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.secondaryText

// Not named ComposableSingletons: the Compose compiler's own holder for AdminDashboardScreen.kt
// is ComposableSingletons$AdminDashboardScreenKt.
internal object AdminComposableSingletons {
  internal object AdminDashboardScreenKt {
    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val dashboardTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_dashboard_title), fontWeight = FontWeight.SemiBold,
              fontFamily = nunitoFontFamily)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val backArrow: @Composable RowScope.() -> Unit = {
        Text("\u2190", fontSize = 20.sp)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val refreshLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.admin_refresh), color = primaryBlue, fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val backLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.admin_back), color = primaryBlue, fontWeight = FontWeight.SemiBold,
              fontFamily = nunitoFontFamily)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val resolveLabel: @Composable RowScope.() -> Unit = {
        // resolveLabel and unbanLabel pass the same colour, and rejectLabel and banLabel
        // share another. Change each pair together so matching actions keep one colour.
        Text(stringResource(R.string.admin_resolve), color = Color(0xFF065F46), fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val leadingItemSpacer: @Composable LazyItemScope.() -> Unit = {
        // This uses the same 8.0f as trailingItemSpacer, so changing only one makes the gap before
        // and after the items uneven.
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val threadPlaceholder: @Composable LazyItemScope.() -> Unit = {
        // Box layout with the placeholder text
        Box(Modifier.fillMaxWidth().padding(vertical = 32.dp), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.admin_thread_placeholder), color = secondaryText, fontFamily = nunitoFontFamily)
        }
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val trailingItemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val replyPlaceholder: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_reply_placeholder))
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val sendIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = stringResource(R.string.send), tint = primaryBlue)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val approveLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.admin_approve), color = primaryBlue, fontSize = 12.sp,
              fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val rejectLabel: @Composable RowScope.() -> Unit = {
        // This matches approveLabel except for the colour.
        Text(stringResource(R.string.admin_reject), color = Color(0xFFE53935), fontSize = 12.sp,
              fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val deliverLabel: @Composable RowScope.() -> Unit = {
        // This text is a literal rather than a string resource, and no colour is passed.
        Text("Deliver", fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val searchUsersPlaceholder: @Composable () -> Unit = {
        // This matches usersTabSearchPlaceholder argument for argument. Edit both if the two
        // search fields should keep looking alike.
        Text(stringResource(R.string.admin_search_users), fontFamily = nunitoFontFamily)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val coinsApplyLabel: @Composable RowScope.() -> Unit = {
        // This is identical to stepsApplyLabel, and coinsCancelLabel is identical to
        // stepsCancelLabel. The coins and steps dialogs keep matching buttons only while these
        // pairs stay in step.
        Text(stringResource(R.string.apply), color = primaryBlue, fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val coinsCancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val modifyCoinsTitle: @Composable () -> Unit = {
        // This title and modifyStepsTitle, dashboardTitle and cleanupConfirmTitle share SemiBold
        // with nunitoFontFamily. Keep the titles consistent by changing all four together.
        Text(stringResource(R.string.admin_modify_coins), fontWeight = FontWeight.SemiBold, fontFamily = nunitoFontFamily)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val coinAmountLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_coin_amount_label))
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val stepsApplyLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.apply), color = primaryBlue, fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val stepsCancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val modifyStepsTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_modify_steps), fontWeight = FontWeight.SemiBold, fontFamily = nunitoFontFamily)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val stepAmountLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_step_amount_label))
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val unbanLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.admin_unban), color = Color(0xFF065F46), fontSize = 12.sp,
              fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val banLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.admin_ban), color = Color(0xFFE53935), fontSize = 12.sp,
              fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val coinsButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.admin_btn_coins), color = primaryBlue, fontSize = 12.sp,
              fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val stepsButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.admin_btn_steps), color = primaryBlue, fontSize = 12.sp,
              fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val usersTabSearchPlaceholder: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_search_users), fontFamily = nunitoFontFamily)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val searchIcon: @Composable () -> Unit = {
        // The tint is secondaryText and the description is null.
        Icon(Icons.Filled.Search, contentDescription = null, tint = secondaryText)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val notificationTitleLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_notif_title_label), fontFamily = nunitoFontFamily)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val notificationBodyLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_notif_body_label), fontFamily = nunitoFontFamily)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val cleanupConfirmLabel: @Composable RowScope.() -> Unit = {
        // Confirm uses neonPink in SemiBold. Cancel uses secondaryText in the default weight.
        // That keeps the two buttons visibly different.
        Text(stringResource(R.string.confirm), color = neonPink, fontWeight = FontWeight.SemiBold)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val cleanupCancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel), color = secondaryText)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val cleanupConfirmTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_cleanup_confirm_title), fontWeight = FontWeight.SemiBold,
              fontFamily = nunitoFontFamily)
    }

    /**
     * Lambda cached by Compose compiler to avoid unnecessary allocations.
     */
    internal val cleanupConfirmText: @Composable () -> Unit = {
        Text(stringResource(R.string.admin_cleanup_confirm_text), fontFamily = nunitoFontFamily)
    }
  }
}
