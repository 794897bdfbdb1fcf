/*
 * Four delivery states: idle, loading, failed with a message, or succeeded with an item.
 */
package com.quavenia.steprize.ui.profile

sealed interface DeliveryState {
    data object Idle : DeliveryState

    data object Loading : DeliveryState

    data class Error(val message: String) : DeliveryState

    data class Success(val item: String) : DeliveryState
}
