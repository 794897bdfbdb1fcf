/*
 * Keeps icon and text slot content as top-level composable lambdas, so each one is a single
 * instance that can be passed to any slot of the matching type. Every label is read from string
 * resources when it is composed, so it follows the current locale.
 */
package com.quavenia.steprize.feature.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue

/**
 * The white tint is fixed rather than taken from the theme, so this icon relies on being drawn
 * over a colored container.
 */
internal val newChatIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = stringResource(R.string.new_chat),
        tint = Color.White,
    )
}

// Slot content that intentionally draws nothing.
internal val renderEmptyContent: @Composable () -> Unit = {}

internal val searchHintText: @Composable () -> Unit = {
    Text(stringResource(R.string.search_user_hint))
}

/**
 * The RowScope receiver lets this fit slots typed as row content, such as button content, which a
 * plain lambda would not.
 */
internal val cancelText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.cancel))
}

internal val newChatTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.new_chat), fontWeight = FontWeight.Bold)
}

/**
 * The auto-mirrored arrow flips in right-to-left layouts, so it still points backward.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back_cd),
    )
}

internal val chatsTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.chats_title), fontWeight = FontWeight.Bold)
}

/**
 * A null content description marks the icon as decorative, so accessibility services skip it.
 */
internal val primaryBlueIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Person,
        contentDescription = null,
        tint = PrimaryBlue,
    )
}
