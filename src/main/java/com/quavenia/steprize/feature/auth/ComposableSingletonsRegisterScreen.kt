/*
 * Holds one column-scoped label for a registration screen, built once as an object val and reused
 * by every caller.
 */
package com.quavenia.steprize.feature.auth

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Static composable lambdas used by RegisterScreen.
 */
internal object ComposableSingletonsRegisterScreen {

    /**
     * Uppercases create_account with Kotlin's locale-invariant uppercase(), at 15 sp in
     * NunitoFontFamily, unlike the mixed-case 16 sp use of the same string in
     * ComposableSingletonsCreateAccountScreen.
     */
    @JvmField
    internal val lambda867722688: @Composable ColumnScope.() -> Unit = {
            Text(
                text = stringResource(R.string.create_account).uppercase(),
                fontFamily = NunitoFontFamily,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}
