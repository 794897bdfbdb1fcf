/*
 * Holds composable slot contents for an account-creation form: four decorative leading icons and
 * one column-scoped label. Each is a val in an object, so it is built once and every caller gets
 * the same lambda instance, which Compose can treat as an unchanged argument across
 * recompositions.
 */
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.text.font.FontWeight

/**
 * Static composable lambdas used by CreateAccountScreen.
 */
internal object ComposableSingletonsCreateAccountScreen {

    /**
     * Lock icon at 20 dp, tinted SecondaryText; the null content description marks it as
     * decorative, so accessibility services announce nothing for it.
     */
    @JvmField
    internal val lambda253470940: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }

    /**
     * Draws the same lock icon as lambda253470940 but is a separate instance, so editing one
     * leaves the other unchanged.
     */
    @JvmField
    internal val lambda972194853: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }

    /**
     * Person icon with the shared 20 dp size and SecondaryText tint.
     */
    @JvmField
    internal val lambda1800443052: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }

    /**
     * Needs a ColumnScope receiver; stringResource reads create_account during composition, so the
     * label follows the current locale.
     */
    @JvmField
    internal val lambda773426924: @Composable ColumnScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.create_account),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

    /**
     * Email icon, styled like the other icons here.
     */
    @JvmField
    internal val lambda1479136733: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Email,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }
}
