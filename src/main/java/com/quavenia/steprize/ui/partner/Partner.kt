/*
 * Holds display data for one partner: an emoji, string resource ids and a channel link.
 */
package com.quavenia.steprize.ui.partner

data class Partner(
    val emoji: String,
    val titleRes: Int,
    val descRes: Int,
    val whatsappChannelUrl: String,
)
