package com.quavenia.steprize.feature.marketplace.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quavenia.steprize.core.designsystem.component.SafeAvatarImage
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.model.LeaderboardEntry
import com.quavenia.steprize.feature.marketplace.R

/**
 * Global, nearby and streak leaderboards in three tabs. The global list refreshes itself every
 * minute; the other two load when their tab is chosen.
 */
@Composable
fun LeaderboardScreen(viewModel: LeaderboardViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val data by viewModel.leaderboardData.collectAsState()
    var selectedTab by rememberSaveable { mutableStateOf(LeaderboardTab.GLOBAL) }

    fun refresh(tab: LeaderboardTab) {
        when (tab) {
            LeaderboardTab.GLOBAL -> viewModel.fetchLeaderboard()
            LeaderboardTab.NEARBY -> viewModel.loadNearby()
            LeaderboardTab.STREAKS -> viewModel.loadStreaks()
        }
    }

    LaunchedEffect(selectedTab) {
        if (selectedTab != LeaderboardTab.GLOBAL) refresh(selectedTab)
    }

    Column(Modifier.fillMaxSize().background(MainBackground)) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.leaderboard_title),
                modifier = Modifier.weight(1f),
                color = PrimaryText,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = NunitoFontFamily,
            )
            TextButton(onClick = { refresh(selectedTab) }, content = LeaderboardScreenSingletons.refreshLabel)
        }
        TabRow(selectedTabIndex = selectedTab.ordinal, containerColor = MainBackground, contentColor = PrimaryBlue) {
            LeaderboardTab.entries.forEach { tab ->
                Tab(
                    selected = tab == selectedTab,
                    onClick = { selectedTab = tab },
                    content = when (tab) {
                        LeaderboardTab.GLOBAL -> LeaderboardScreenSingletons.globalTabLabel
                        LeaderboardTab.NEARBY -> LeaderboardScreenSingletons.nearbyTabLabel
                        LeaderboardTab.STREAKS -> LeaderboardScreenSingletons.streaksTabLabel
                    },
                )
            }
        }
        data.error?.takeIf { selectedTab != LeaderboardTab.GLOBAL }?.let {
            Text(it, modifier = Modifier.padding(16.dp), color = NeonPink, fontFamily = NunitoFontFamily)
        }
        when (selectedTab) {
            LeaderboardTab.GLOBAL -> when (val state = uiState) {
                LeaderboardUiState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = PrimaryBlue)
                }
                is LeaderboardUiState.Error -> Column(
                    Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(state.message, color = SecondaryText, fontFamily = NunitoFontFamily)
                    TextButton(onClick = { viewModel.fetchLeaderboard() }, content = LeaderboardScreenSingletons.alternateRefreshLabel)
                }
                is LeaderboardUiState.Success -> EntryList(state.entries, null)
            }
            LeaderboardTab.NEARBY -> EntryList(data.nearbyEntries, stringResource(R.string.leaderboard_no_nearby))
            LeaderboardTab.STREAKS -> if (data.streakEntries.isEmpty()) {
                EmptyText(stringResource(R.string.leaderboard_no_streaks))
            } else {
                LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(data.streakEntries, key = { _, it -> it.userId }) { _, entry ->
                        RankRow(entry.rank, entry.avatarUrl, entry.userId, entry.username) {
                            Column(horizontalAlignment = Alignment.End) {
                                Text(
                                    stringResource(R.string.leaderboard_streak_format, entry.currentStreak),
                                    color = PrimaryBlue,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = NunitoFontFamily,
                                )
                                Text(
                                    stringResource(R.string.leaderboard_best_format, entry.longestStreak),
                                    color = SecondaryText,
                                    fontSize = 12.sp,
                                    fontFamily = NunitoFontFamily,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun EntryList(entries: List<LeaderboardEntry>, emptyText: String?) {
    if (entries.isEmpty() && emptyText != null) {
        EmptyText(emptyText)
        return
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(entries, key = { _, it -> it.id }) { index, entry ->
            RankRow(index + 1, entry.avatarUrl, entry.id, entry.username) {
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        stringResource(R.string.leaderboard_num_format, "%,d".format(entry.totalSteps)),
                        color = PrimaryBlue,
                        fontWeight = FontWeight.Bold,
                        fontFamily = NunitoFontFamily,
                    )
                    Text(
                        stringResource(com.quavenia.steprize.R.string.level_badge, entry.level),
                        color = SecondaryText,
                        fontSize = 12.sp,
                        fontFamily = NunitoFontFamily,
                    )
                }
            }
        }
    }
}

@Composable
private fun RankRow(rank: Int, avatarUrl: String?, userId: String, username: String?, trailing: @Composable () -> Unit) {
    SteprizeCard(Modifier.fillMaxWidth(), elevation = 2.dp) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.leaderboard_rank_format, rank),
                modifier = Modifier.width(40.dp),
                color = PrimaryText,
                fontWeight = FontWeight.Bold,
                fontFamily = NunitoFontFamily,
            )
            SafeAvatarImage(avatarUrl = avatarUrl, userId = userId, modifier = Modifier.size(40.dp).clip(CircleShape))
            Spacer(Modifier.width(12.dp))
            Text(
                username ?: stringResource(R.string.leaderboard_unknown_runner),
                modifier = Modifier.weight(1f),
                color = PrimaryText,
                fontWeight = FontWeight.SemiBold,
                fontFamily = NunitoFontFamily,
            )
            trailing()
        }
    }
}

@Composable
private fun EmptyText(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = SecondaryText, fontFamily = NunitoFontFamily)
    }
}
