package com.quavenia.steprize.ui.dashboard

/**
 * Helper: Delete expired shoes
 */
private suspend fun StepsDashboardViewModel.deleteExpiredShoes(userId: String) {
    shoeRepository.deleteExpiredShoes(userId)
}
