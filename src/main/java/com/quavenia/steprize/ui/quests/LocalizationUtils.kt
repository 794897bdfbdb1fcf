/*
 * Maps quest and reward identifiers to string resource ids so their text can be localized. Each
 * function matches exact ids and returns a general fallback resource for any other id instead of
 * failing.
 */
package com.quavenia.steprize.ui.quests

import com.quavenia.steprize.R

object LocalizationUtils {
    /**
     * "daily_jogger" yields its own title, while any unlisted id such as "weekly" yields the daily
     * quests heading.
     */
    fun getQuestTitleRes(questId: String): Int {
        return when (questId) {
            "daily_starter" -> R.string.quest_daily_starter_title
            "daily_jogger" -> R.string.quest_daily_jogger_title
            "daily_marathon" -> R.string.quest_daily_marathon_title
            else -> R.string.daily_quests
        }
    }

    /**
     * Uses the same three ids as getQuestTitleRes so a quest's title and description pair up;
     * unknown ids get the no-active-quests text.
     */
    fun getQuestDescRes(questId: String): Int {
        return when (questId) {
            "daily_starter" -> R.string.quest_daily_starter_desc
            "daily_jogger" -> R.string.quest_daily_jogger_desc
            "daily_marathon" -> R.string.quest_daily_marathon_desc
            else -> R.string.no_active_quests
        }
    }

    /**
     * Ids r1 through r5 each name one reward, and any other id falls back to the lucky wheel
     * label.
     */
    fun getRewardNameRes(rewardId: String): Int {
        return when (rewardId) {
            "r1" -> R.string.reward_500_coins
            "r2" -> R.string.reward_nitro_starter
            "r3" -> R.string.reward_50_coins
            "r4" -> R.string.reward_100_coins
            "r5" -> R.string.reward_better_luck
            else -> R.string.lucky_wheel
        }
    }
}
