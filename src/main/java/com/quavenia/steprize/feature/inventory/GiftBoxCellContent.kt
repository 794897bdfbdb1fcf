package com.quavenia.steprize.feature.inventory

import androidx.compose.foundation.layout.c

import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.designsystem.theme.CardBackground

import unnamed.Cards
import unnamed.ComposerImpl
import unnamed.ComposerScope
import unnamed.CornerShapes
import unnamed.LazyFactory
import unnamed.LazyItemScopeLike
import unnamed.Modifier

/**
 * Draws one unclaimed gift box as a full-width card. It uses the same change bits and skip test as
 * InventoryItemCellContent.
 */
class GiftBoxCellContent(
    private val items: List<Any?>,
    private val viewModel: InventoryViewModel,
) : (LazyItemScopeLike, Int, ComposerScope, Int) -> Unit {
    override fun invoke(scope: LazyItemScopeLike, index: Int, composer: ComposerScope, flags: Int) {
        var dirty = flags
        if ((flags and 6) == 0) {
            dirty = flags or (if ((composer as ComposerImpl).g(scope)) 4 else 2)
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if ((composer as ComposerImpl).e(index)) 32 else 16)
        }
        // Nothing changed: skip the cell if the composer allows it
        if ((dirty and 0x93) == 146) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.A()) {
                composerImpl.R()
                return
            }
        }
        // This throws ClassCastException if the entry at the index is not a UserGiftBoxEntity.
        val entity = items[index] as UserGiftBoxEntity
        val composerImpl = composer as ComposerImpl
        composerImpl.X(1882050286)
        val fullWidth = c.c(Modifier.Companion, 1.0F)
        val shape = CornerShapes.rounded(28.0F)
        val cardBackground = CardBackground
        // The card body is a remembered lambda under a fixed key, wrapping GiftBoxCardContent for
        // this entity.
        Cards.card(fullWidth, shape, cardBackground, 0L, 0.0F, 8.0F, null, LazyFactory.rememberLambda(-754356220, GiftBoxCardContent(viewModel, entity), composerImpl), composer, 12779526, 88)
        composerImpl.q(false)
    }
}
