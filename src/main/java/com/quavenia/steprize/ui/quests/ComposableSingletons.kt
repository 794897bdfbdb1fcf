/*
 * Holds four pieces of quest-screen text as composable lambda values in a singleton object, so
 * each lambda is built once when the object initializes and the same instance is reused on every
 * use. Each one resolves its string resource at composition time, so the text follows the current
 * locale, and each uses the Nunito font family. The receiver type decides where a lambda can be
 * passed: two need a lazy list item scope, one needs a row scope and one needs no scope.
 */
package com.quavenia.steprize.ui.quests

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText

/**
 * Composable lambdas of the quests screen, created once and shared.
 */
object ComposableSingletonsQuestsScreen {
    /**
     * Section heading for a lazy list item: 18sp bold text with 1sp letter spacing in the primary
     * text colour.
     */
    internal val dailyQuestsTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.daily_quests),
            color = PrimaryText,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = NunitoFontFamily,
            letterSpacing = 1.sp,
        )
    }

    /**
     * Empty-state message that fills the item width and centres its text, so the message sits in
     * the middle of the list whatever its length; it uses the secondary colour at the default
     * size.
     */
    internal val noActiveQuests: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.no_active_quests),
            modifier = Modifier.fillMaxWidth(),
            color = SecondaryText,
            fontFamily = NunitoFontFamily,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Has no receiver, so it fits any plain composable slot; 8dp of horizontal and 4dp of vertical
     * padding surround the small 11sp semibold label.
     */
    internal val completedBadge: @Composable () -> Unit = {
        Text(
            stringResource(R.string.completed_badge),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color(0xFF4CAF50),
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = NunitoFontFamily,
        )
    }

    /**
     * The RowScope receiver matches row-shaped content slots, such as a Material button's content;
     * it draws a dark 12sp bold label.
     */
    internal val claimLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.claim),
            color = Color(0xFF1A1A1A),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = NunitoFontFamily,
        )
    }
}
