package com.quavenia.steprize.ui.quests

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.model.Quest

/**
 * Daily quests with their progress toward the target steps. [currentSteps], when given, replaces
 * the step count the ViewModel read from the profile.
 */
@Composable
fun QuestsScreen(
    viewModel: QuestsViewModel = hiltViewModel(),
    currentSteps: Long? = null,
) {
    val state by viewModel.uiState.collectAsState()

    LaunchedEffect(currentSteps) {
        currentSteps?.let { viewModel.updateCurrentSteps(it) }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().background(MainBackground),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item(content = ComposableSingletonsQuestsScreen.dailyQuestsTitle)
        if (state.showBanDialog) {
            item {
                Column {
                    Text(stringResource(R.string.account_banned_title), color = NeonPink, fontWeight = FontWeight.Bold, fontFamily = NunitoFontFamily)
                    Text(stringResource(R.string.account_banned_message), color = SecondaryText, fontFamily = NunitoFontFamily)
                }
            }
        }
        state.error?.let { error ->
            item { Text(error, color = NeonPink, fontFamily = NunitoFontFamily) }
        }
        when {
            state.isLoading && state.quests.isEmpty() -> item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) { CircularProgressIndicator(color = PrimaryBlue) }
            }
            state.quests.isEmpty() -> item(content = ComposableSingletonsQuestsScreen.noActiveQuests)
            else -> items(state.quests, key = { it.id }) { quest ->
                QuestCard(
                    quest = quest,
                    currentSteps = state.currentSteps,
                    completed = quest.id in state.completedQuestIds,
                    justClaimed = state.questClaimedId == quest.id,
                    onClaim = { viewModel.claimQuestReward(quest) },
                )
            }
        }
    }
}

@Composable
private fun QuestCard(
    quest: Quest,
    currentSteps: Long,
    completed: Boolean,
    justClaimed: Boolean,
    onClaim: () -> Unit,
) {
    val target = quest.targetSteps.coerceAtLeast(1L)
    SteprizeCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(
                        stringResource(LocalizationUtils.getQuestTitleRes(quest.id)),
                        color = PrimaryText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = NunitoFontFamily,
                    )
                    Text(
                        stringResource(LocalizationUtils.getQuestDescRes(quest.id)),
                        color = SecondaryText,
                        fontSize = 13.sp,
                        fontFamily = NunitoFontFamily,
                    )
                }
                Text(
                    stringResource(R.string.quest_reward_format, formatCoins(quest.rewardCoins)),
                    color = PrimaryBlue,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )
            }
            Spacer(Modifier.height(12.dp))
            LinearProgressIndicator(
                progress = { (currentSteps.toFloat() / target).coerceIn(0f, 1f) },
                modifier = Modifier.fillMaxWidth(),
                color = PrimaryBlue,
                trackColor = DividerBorder,
            )
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.quest_steps_format, currentSteps.coerceAtMost(quest.targetSteps), quest.targetSteps),
                    modifier = Modifier.weight(1f),
                    color = SecondaryText,
                    fontSize = 13.sp,
                    fontFamily = NunitoFontFamily,
                )
                when {
                    justClaimed -> Text(stringResource(R.string.quest_checkin_success), color = PrimaryBlue, fontFamily = NunitoFontFamily)
                    completed -> ComposableSingletonsQuestsScreen.completedBadge()
                    else -> OutlinedButton(
                        onClick = onClaim,
                        enabled = currentSteps >= quest.targetSteps,
                        content = ComposableSingletonsQuestsScreen.claimLabel,
                    )
                }
            }
        }
    }
}

private fun formatCoins(coins: Double): String =
    if (coins % 1.0 == 0.0) coins.toLong().toString() else coins.toString()
