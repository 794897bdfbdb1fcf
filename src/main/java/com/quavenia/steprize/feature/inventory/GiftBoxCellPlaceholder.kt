/*
 * Draws a full-width gift box card at a lazy-list index, with a fixed body row that takes no data
 * from the box and has no click action.
 */
package com.quavenia.steprize.feature.inventory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.designsystem.theme.CardBackground

class GiftBoxCellPlaceholder(
    private val items: List<Any?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the entry at this index is not a gift box, so the
        // list must hold only gift boxes here; the result is not used.
        items[index] as UserGiftBoxEntity
        // Uses the same shape, colour and elevation as GiftBoxCellContent, so both kinds of gift
        // box card look alike.
        Surface(
            Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            color = CardBackground,
            shadowElevation = 8.dp,
            content = ComposableSingletons.InventoryScreenLambdas.giftBoxClaimedRow,
        )
    }
}
