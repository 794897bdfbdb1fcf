/*
 * Names the three leaderboard tabs: global, nearby and streaks.
 */
package com.quavenia.steprize.feature.marketplace.leaderboard

enum class LeaderboardTab { GLOBAL, NEARBY, STREAKS }
