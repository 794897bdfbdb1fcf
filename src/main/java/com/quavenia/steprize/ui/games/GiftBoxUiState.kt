/*
 * Gift box state whose defaults show no sheet, purchase, success or error.
 */
package com.quavenia.steprize.ui.games

data class GiftBoxUiState(
    val showPaymentSheet: Boolean = false,
    val isPurchasing: Boolean = false,
    val success: Boolean = false,
    val error: String? = null,
    val showBanDialog: Boolean = false,
)
