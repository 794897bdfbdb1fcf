package com.quavenia.steprize.feature.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

/**
 * Same icon and description as the list screen's back icon.
 */
internal val roomBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(R.string.back_cd),
    )
}

/**
 * AutoMirrored flips the arrow in right-to-left layouts so it points along the reading direction.
 */
internal val sendIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.Send,
        contentDescription = stringResource(R.string.send_cd),
    )
}

/**
 * The RowScope receiver fits Row-based slots such as a text button's content.
 */
internal val showOriginalText: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.show_original),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 11.sp,
    )
}

internal val chatPlaceholderText: @Composable () -> Unit = {
    Text(stringResource(R.string.chat_placeholder))
}
