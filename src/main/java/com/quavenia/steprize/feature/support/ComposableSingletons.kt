/*
 * Supplies fixed composable lambdas for the support chat screen: text from string resources, an
 * auto-mirrored send icon with its content description, and a slot that draws nothing. Each lambda
 * is built once as a property of a singleton object, so callers pass the same instance on every
 * recomposition instead of creating a new one.
 */
package com.quavenia.steprize.feature.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

internal object ComposableSingletons {
    val supportTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.support_title)
        )
    }
    val sendIcon: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.Send,
            stringResource(R.string.send_cd)
        )
    }
    /**
     * The RowScope receiver means this label can only be placed in a slot that expects row
     * content. It is drawn in the theme's primary colour at 11 sp.
     */
    val showOriginalLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.show_original),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 11.sp
        )
    }
    val chatPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.chat_placeholder)
        )
    }
    /**
     * Draws nothing; it is useful where a slot parameter needs a non-null lambda.
     */
    val emptyContent: @Composable () -> Unit = {}
}
