package com.quavenia.steprize.feature.inventory

import androidx.compose.foundation.layout.c

import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.designsystem.theme.CardBackground

import unnamed.Cards
import unnamed.ComposerImpl
import unnamed.ComposerScope
import unnamed.CornerShapes
import unnamed.LazyItemScopeLike
import unnamed.Modifier

/**
 * Draws a claimed gift box. It shows fixed content, with no viewModel and no per-item data.
 */
class GiftBoxCellPlaceholder(
    private val items: List<Any?>,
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
        // The result is discarded, but the cast still throws if the entry is not a
        // UserGiftBoxEntity.
        items[index] as UserGiftBoxEntity
        val composerImpl = composer as ComposerImpl
        composerImpl.X(883204834)
        val fullWidth = c.c(Modifier.Companion, 1.0F)
        val shape = CornerShapes.rounded(28.0F)
        val cardBackground = CardBackground
        Cards.card(fullWidth, shape, cardBackground, 0L, 0.0F, 8.0F, null, ComposableSingletons.giftBoxClaimedRow, composer, 12779526, 88)
        composerImpl.q(false)
    }
}
