/*
 * Immutable snapshot of the inventory screen's state: inventory items, gift boxes, loading and
 * message fields, and dialog or animation flags. The defaults describe a loading screen with
 * nothing shown yet.
 */
package com.quavenia.steprize.feature.inventory

import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.model.UserInventoryItem

data class InventoryUiState(
    val inventory: List<UserInventoryItem> = emptyList(),
    val isLoading: Boolean = true,
    val message: String? = null,
    val showAdFallbackDialog: Boolean = false,
    val giftBoxes: List<UserGiftBoxEntity> = emptyList(),
    val giftBoxSuccess: Boolean = false,
    val showGiftBoxOpenAnimation: Boolean = false,
    val openingGiftBoxId: String? = null,
)
