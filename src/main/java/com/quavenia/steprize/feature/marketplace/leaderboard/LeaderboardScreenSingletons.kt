package com.quavenia.steprize.feature.marketplace.leaderboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.feature.marketplace.R

// Composable label lambdas shared by the leaderboard screen's tabs and refresh buttons.
internal object LeaderboardScreenSingletons {
    /**
     * The three tab labels differ only in their string resource, so a style change must be
     * made in all three to keep the tabs matching.
     */
    internal val globalTabLabel: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.leaderboard_tab_global), Modifier.padding(vertical = 12.dp), fontWeight = FontWeight.SemiBold, fontFamily = NunitoFontFamily)
    }

    internal val nearbyTabLabel: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.leaderboard_tab_nearby), Modifier.padding(vertical = 12.dp), fontWeight = FontWeight.SemiBold, fontFamily = NunitoFontFamily)
    }

    internal val streaksTabLabel: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.leaderboard_tab_streaks), Modifier.padding(vertical = 12.dp), fontWeight = FontWeight.SemiBold, fontFamily = NunitoFontFamily)
    }

    /**
     * Same text and primaryBlue color as alternateRefreshLabel below. Edits to one should be
     * copied to the other, or the two refresh buttons will differ.
     */
    internal val refreshLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.leaderboard_refresh), color = PrimaryBlue)
    }

    internal val alternateRefreshLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.leaderboard_refresh), color = PrimaryBlue)
    }
}
