package com.quavenia.steprize.feature.auth

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import unnamed.ab0
import unnamed.d92
import unnamed.do1
import unnamed.h50

/**
 * Static composable lambdas used by CreateAccountScreen.
 */
internal object ComposableSingletonsCreateAccountScreen {

    @JvmField
    internal val lambda253470940: @Composable () -> Unit = {
            Icon(
                imageVector = h50.D(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }

    /**
     * This has the same icon, size and tint as lambda253470940 but is a separate instance, so
     * editing one leaves the other unchanged.
     */
    @JvmField
    internal val lambda972194853: @Composable () -> Unit = {
            Icon(
                imageVector = h50.D(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }

    @JvmField
    internal val lambda1800443052: @Composable () -> Unit = {
            Icon(
                imageVector = ab0.x(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }

    /**
     * The ColumnScope receiver means this can only fill a content slot that provides a
     * ColumnScope.
     */
    @JvmField
    internal val lambda773426924: @Composable ColumnScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.create_account),
                fontSize = 16.sp,
                fontWeight = do1.i,
            )
        }

    /**
     * A null contentDescription makes accessibility services skip this icon.
     */
    @JvmField
    internal val lambda1479136733: @Composable () -> Unit = {
            Icon(
                imageVector = d92.D(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }
}
