package com.quavenia.steprize.feature.inventory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.designsystem.theme.CardBackground

/**
 * Draws one unclaimed gift box as a full-width card. It is called the same way as
 * InventoryItemCellContent.
 */
class GiftBoxCellContent(
    private val items: List<Any?>,
    private val viewModel: InventoryViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // This throws ClassCastException if the entry at the index is not a UserGiftBoxEntity.
        val entity = items[index] as UserGiftBoxEntity
        // The card body is a remembered GiftBoxCardContent for this entity.
        val content = remember(viewModel, entity) { GiftBoxCardContent(viewModel, entity) }
        Surface(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            color = CardBackground,
            shadowElevation = 8.dp,
        ) {
            content()
        }
    }
}
