package com.quavenia.steprize.ui.dashboard

/**
 * Helper: Sync profile and shoes; failures are ignored
 */
private suspend fun StepsDashboardViewModel.syncProfileAndShoes(userId: String) {
    runCatching { profileRepository.syncProfile(userId) }
    // Runs even if the profile sync threw; each failure is swallowed on its own.
    runCatching { shoeRepository.retrySyncInventory(userId) }
}
