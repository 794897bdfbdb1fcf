/*
 * Holds two column-scoped SemiBold labels for a password-reset screen, each built once as an
 * object val and shared. Neither sets a font size, so the size comes from the surrounding text
 * style.
 */
package com.quavenia.steprize.feature.auth

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Static composable lambdas used by PasswordResetScreen.
 */
internal object ComposableSingletonsPasswordResetScreen {

    /**
     * Shown in the resource's own casing, unlike the uppercased title below.
     */
    @JvmField
    internal val lambda1186508446: @Composable ColumnScope.() -> Unit = {
            Text(
                text = stringResource(R.string.back_to_sign_in),
                fontWeight = FontWeight.SemiBold,
            )
        }

    /**
     * Kotlin's uppercase() ignores the device locale, so a title such as "Reset password" becomes
     * "RESET PASSWORD".
     */
    @JvmField
    internal val lambda1553683203: @Composable ColumnScope.() -> Unit = {
            Text(
                text = stringResource(R.string.reset_password_title).uppercase(),
                fontWeight = FontWeight.SemiBold,
            )
        }
}
