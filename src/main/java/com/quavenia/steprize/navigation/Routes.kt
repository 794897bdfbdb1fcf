/*
 * Holds the route strings used with the navigation controller. Two routes carry placeholders,
 * {code} and {chatId}, and each has a builder function that puts a real value in its place.
 */
package com.quavenia.steprize.navigation

object Routes {
    const val SPLASH = "splash"
    const val BANNED = "banned"

    const val AUTH_REGISTER = "auth/register"
    const val AUTH_LOGIN = "auth/login"
    const val AUTH_PASSWORD_RESET = "auth/password_reset"
    /**
     * Filled in by referralWithCode; for example, referralWithCode("ABC") gives
     * "referral?code=ABC".
     */
    const val REFERRAL = "referral?code={code}"
    const val REFERRAL_PROMPT = "referral_prompt"

    const val QUESTS = "quests"

    const val DASHBOARD = "dashboard"
    const val INVENTORY = "inventory"
    const val LEADERBOARD = "leaderboard"
    const val STORE = "store"
    const val REDEMPTION_HISTORY = "redemption_history"
    const val GAMES = "games"
    const val PARTNER = "partner"
    const val PROFILE = "profile"
    const val NOTIFICATIONS = "notifications"
    const val CHAT_LIST = "chat_list"
    const val CHAT_ROOM = "chat_room/{chatId}"
    const val AIRDROP = "airdrop"

    const val SUPPORT_CHAT = "support_chat"
    const val ADMIN_DASHBOARD = "admin/dashboard"

    /**
     * chatRoom("42") gives "chat_room/42", which matches the CHAT_ROOM pattern. The id is inserted
     * as given, without encoding.
     */
    fun chatRoom(chatId: String) = "chat_room/$chatId"
    fun referralWithCode(code: String) = "referral?code=$code"
}
