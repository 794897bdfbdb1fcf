/*
 * Exposes the user's redemptions, newest first, and a loading flag as read-only state flows.
 * Collection of the repository stream starts once when the view model is created and runs in its
 * scope. Cancelling a redemption patches the cached list locally rather than waiting for the
 * stream.
 */
package com.quavenia.steprize.feature.inventory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.core.model.Redemption
import com.quavenia.steprize.core.model.repository.RedemptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class RedemptionViewModel @Inject constructor(
    private val redemptionRepository: RedemptionRepository,
) : ViewModel() {

    private val _redemptions = MutableStateFlow<List<Redemption>>(emptyList())
    val redemptions: StateFlow<List<Redemption>> = _redemptions.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        viewModelScope.launch {
            // An error ends collection. Loading clears but the list stays empty, and no later
            // emissions are received.
            redemptionRepository.getRedemptions()
                .catch { _isLoading.value = false }
                .collect { redemptions ->
                    _redemptions.value = redemptions.sortedByDescending { it.createdAt }
                    _isLoading.value = false
                }
        }
    }

    fun cancelRedemption(id: String) {
        viewModelScope.launch {
            redemptionRepository.cancelRedemption(id).onSuccess {
                // This runs only after the repository reports success, and a later stream emission
                // replaces the local status change.
                _redemptions.value = _redemptions.value.map { redemption ->
                    if (redemption.id == id) redemption.copy(status = "cancelled") else redemption
                }
            }
        }
    }
}
