/*
 * Acts as the per-index body for a list of language choices. Each call casts items[index] to a
 * pair of language code and label resource id, then emits an item via u20.f whose content hands
 * that label, PrimaryText and NunitoFontFamily to o55.b. The item's click lambda calls
 * onLanguageSelected with the code. That lambda is reused from the composer unless the callback or
 * the code changed.
 */
package com.quavenia.steprize.ui.profile

import androidx.compose.foundation.layout.c
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import unnamed.aj0
import unnamed.e94
import unnamed.o55
import unnamed.qf2
import unnamed.re
import unnamed.si0
import unnamed.ti0
import unnamed.u20
import unnamed.uz2
import unnamed.vr5

class LanguageItemContent(
    private val items: List<Any?>,
    private val onLanguageSelected: Function1<String, Unit>,
) : Function4<qf2, Int, ti0, Int, Unit> {
    override fun invoke(scope: qf2, index: Int, composer: ti0, changed: Int) {
        // Compose change flags for the item scope and the index
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as aj0).g(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if ((composer as aj0).e(index)) 32 else 16
        }
        // An early return needs exactly the bits of 146 within mask 147; e.g. changed 0 with both
        // checks false gives dirty 2 or 16 = 18, so the item is emitted.
        if ((dirty and 147) == 146) {
            val skippingComposer = composer as aj0
            if (skippingComposer.A()) {
                skippingComposer.R()
                return
            }
        }
        // Unchecked cast: each entry must be a Pair of String and Int, or this throws
        // ClassCastException; an index outside items throws as well.
        val pair = items[index] as Pair<String, Int>
        val langCode = pair.first
        val labelResId = pair.second
        val composerImpl = composer as aj0

        composerImpl.X(-740606214)
        val invalid = composerImpl.g(onLanguageSelected) or composerImpl.g(langCode)
        var onClick = composerImpl.L()
        // Reuse the remembered click handler unless its inputs changed
        if (invalid || onClick == si0.b) {
            onClick = { onLanguageSelected.invoke(langCode) }
            composerImpl.i0(onClick)
        }

        u20.f(
            onClick as Function0<Unit>?,
            c.c(uz2.Companion, 1.0f),
            false,
            null,
            null,
            null,
            re.f0(939101670, { rowScope: e94, itemComposer: ti0, itemChanged: Int ->
                val itemComposerImpl = itemComposer as aj0
                if (itemComposerImpl.O(itemChanged and 1, (itemChanged and 17) != 16)) {
                    o55.b(
                        vr5.n(labelResId, itemComposerImpl),
                        null,
                        PrimaryText,
                        0L,
                        null,
                        NunitoFontFamily,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        itemComposerImpl,
                        0,
                        0,
                        131002,
                    )
                } else {
                    itemComposerImpl.R()
                }
            },
            composerImpl),
            composerImpl,
            805306416,
            508,
        )
        // This is paired with the X call made before the click handling; the early return above
        // happens before X, so neither call runs on that path.
        composerImpl.q(false)
    }
}
