/*
 * Holds composable lambdas as object-level vals, so each lambda is created once and the same
 * instance is reused. buttonSample draws SteprizeButton on mainBackground with 16dp padding and
 * reuses startRunningLabel as the button content. avatarFallback only calls DefaultAvatarFallback.
 */
package com.quavenia.steprize.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavenia.steprize.core.designsystem.theme.mainBackground

/**
 * Composable lambdas kept as singletons.
 */
internal object ComposableSingletons {
    internal object SteprizeButtonKt {
        /**
         * The RowScope receiver lets this lambda be passed straight to SteprizeButton's content.
         */
        val startRunningLabel: @Composable RowScope.() -> Unit = {
            Text("START RUNNING")
        }

        val buttonSample: @Composable () -> Unit = {
            Box(
                modifier = Modifier
                    .background(mainBackground)
                    .padding(16.dp),
            ) {
                // The click handler does nothing.
                SteprizeButton(
                    onClick = {},
                    content = startRunningLabel,
                )
            }
        }
    }

    internal object SafeAvatarImageKt {
        val avatarFallback: @Composable () -> Unit = {
            DefaultAvatarFallback()
        }
    }
}
