/*
 * Holds composable slot contents for a sign-in form: a column-scoped sign_in label and decorative
 * email and lock icons, each built once as an object val and shared by every caller. The icons
 * repeat the 20 dp size, SecondaryText tint and null content description used in
 * ComposableSingletonsCreateAccountScreen, so the two forms match only while both are edited
 * together.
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
import androidx.compose.ui.text.font.FontWeight

/**
 * Static composable lambdas used by LoginScreen.
 */
internal object ComposableSingletonsLoginScreen {

    /**
     * This matches the 16 sp size and SemiBold weight of the create_account label in
     * CreateAccountScreen; change both together to keep them alike.
     */
    @JvmField
    internal val lambda957861536: @Composable ColumnScope.() -> Unit =
        {
            Text(
                text = stringResource(R.string.sign_in),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

    /**
     * Email icon; with a null content description, accessibility services skip the icon itself.
     */
    @JvmField
    internal val lambda1254430984: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Email,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }

    /**
     * Lock icon with the same size, tint and description as the email icon above.
     */
    @JvmField
    internal val lambda1428136367: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryText,
            )
        }
}
