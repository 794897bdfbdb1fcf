/*
 * Holds fixed, parameterless composable lambdas for the dashboard. Button labels are typed as
 * RowScope extensions so they fit a Material3 Button's content slot. The banner, icon, title and
 * body are plain composables. Each reads its text from string resources at composition, so it
 * follows the current locale, and none holds state.
 */
package com.quavenia.steprize.ui.dashboard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.WifiOff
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
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily

// Static content lambdas used by the steps dashboard screen.

internal val grantPermissionsButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.grant_permissions),
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * Unlike the other labels, this one passes its own text color, which overrides the content color
 * the enclosing button would otherwise supply.
 */
internal val fixButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.fix),
        color = Color(0xFFE65100),
        fontWeight = FontWeight.Bold,
    )
}

/**
 * This is a plain composable rather than a RowScope extension, so it supplies its own Row to set
 * the icon and message side by side.
 */
internal val reconnectWarningBanner: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services skip the icon, and the message is
        // read from the Text beside it.
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF856404),
        )
        // This keeps a fixed 8.dp gap between the 20.dp icon and the message.
        Spacer(Modifier.width(8.dp))
        // The text uses the same color literal as the icon tint, so both parts of the banner
        // match.
        Text(
            text = stringResource(R.string.reconnect_warning),
            color = Color(0xFF856404),
            fontSize = 13.sp,
            fontFamily = NunitoFontFamily,
        )
    }
}

/**
 * This label sets only the font family and leaves color and weight to the enclosing button.
 */
internal val reconnectConnectButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reconnect_connect),
        fontFamily = NunitoFontFamily,
    )
}

/**
 * Like the connect label, this sets only the font family.
 */
internal val reconnectLaterButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.reconnect_later),
        fontFamily = NunitoFontFamily,
    )
}

internal val reconnectWifiOffIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.WifiOff,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = Color(0xFFDC3545),
    )
}

/**
 * The title and body are separate lambdas so each can fill its own slot, and only the title is set
 * SemiBold to mark it apart.
 */
internal val reconnectRequiredTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.reconnect_required_title),
        fontWeight = FontWeight.SemiBold,
        fontFamily = NunitoFontFamily,
    )
}

internal val reconnectRequiredBody: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.reconnect_required_body),
        fontFamily = NunitoFontFamily,
    )
}
