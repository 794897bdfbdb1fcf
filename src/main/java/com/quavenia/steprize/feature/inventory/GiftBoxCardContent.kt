package com.quavenia.steprize.feature.inventory

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c

import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily

import unnamed.Alignments
import unnamed.Arrangements
import unnamed.ButtonStyles
import unnamed.Buttons
import unnamed.ColorValues
import unnamed.ColumnPolicies
import unnamed.ComposerDefaults
import unnamed.ComposerImpl
import unnamed.ComposerScope
import unnamed.CompositeKeys
import unnamed.CornerShapes
import unnamed.FontWeights
import unnamed.KeyHashWriter
import unnamed.Modifier
import unnamed.ModifierWeights
import unnamed.NodeSetter
import unnamed.NodeUpdaters
import unnamed.RangeUtils
import unnamed.RowPolicies
import unnamed.Spacers
import unnamed.StringResources
import unnamed.Text
import unnamed.ViewUtils

/**
 * Card body for one gift box: a row with the title and status column on the left and the claim
 * button on the right.
 */
class GiftBoxCardContent(
    private val viewModel: InventoryViewModel,
    private val box: UserGiftBoxEntity,
) : (ComposerScope, Int) -> Unit {
    override fun invoke(composer: ComposerScope, flags: Int) {
        // The low two bits decide whether work is needed. For example, flags 2 gives false and
        // flags 3 gives true.
        val changed = (flags and 3) != 2
        val key = flags and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.O(key, changed)) {
            val modifier = Modifier.Companion
            val fullWidth = c.c(modifier, 1.0F)
            val outer = a.h(fullWidth, 20.0F)
            val arrangement = Arrangements.spaceBetween
            val rowPolicy = RowPolicies.measurePolicy(arrangement, Alignments.centerVertically, composerImpl, 54)
            // These are read before the row node is begun below, and they are applied to it right
            // after.
            val rowKeyHash = CompositeKeys.currentHash(composerImpl)
            val rowLocals = composerImpl.m()
            val rowModifier = RangeUtils.materialize(composerImpl, outer)
            val factory = NodeUpdaters.nodeFactory
            // Row node: create it when inserting, reuse it otherwise
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.l0()
            }
            val setPolicy = NodeUpdaters.setMeasurePolicy
            NodeSetter.set(composerImpl, rowPolicy, setPolicy)
            val setLocals = NodeUpdaters.setCompositionLocals
            NodeSetter.set(composerImpl, rowLocals, setLocals)
            val setKeyHash = NodeUpdaters.setCompositeKeyHash
            // The key hash is written on insert, or when the value from L() differs from the
            // current hash. Otherwise the write is skipped.
            if (composerImpl.S || composerImpl.L() != rowKeyHash) {
                KeyHashWriter.write(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = NodeUpdaters.setModifier
            NodeSetter.set(composerImpl, rowModifier, setModifier)
            // Weight 1 lets the column take the width left over by the button, so spaceBetween
            // pushes the button to the end.
            val weighted = ModifierWeights.weight(modifier, 1.0F)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            val columnKeyHash = CompositeKeys.currentHash(composerImpl)
            val columnLocals = composerImpl.m()
            val columnModifier = RangeUtils.materialize(composerImpl, weighted)
            // Column node holding the title and status texts
            composerImpl.b0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.l0()
            }
            NodeSetter.set(composerImpl, columnPolicy, setPolicy)
            NodeSetter.set(composerImpl, columnLocals, setLocals)
            if (composerImpl.S || composerImpl.L() != columnKeyHash) {
                KeyHashWriter.write(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            NodeSetter.set(composerImpl, columnModifier, setModifier)
            val title = StringResources.load(R.string.gift_box_title, composerImpl)
            val primaryText = PrimaryText
            val size16 = ViewUtils.sp(16)
            Text.render(title, null, primaryText, size16, FontWeights.bold, NunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 130962)
            Spacers.spacer(composerImpl, c.d(modifier, 2.0F))
            Text.render(StringResources.load(R.string.gift_box_status_pending, composerImpl), null, ColorValues.fromArgb(4287774734L), ViewUtils.sp(12), null, NunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3456, 0, 130994)
            // The column content ends here, so the button below is a sibling of the column inside
            // the row.
            composerImpl.q(true)
            val colors = ButtonStyles.colors(PrimaryBlue, 0L, composerImpl, 14)
            val shape = CornerShapes.rounded(12.0F)
            // A new UseGiftBoxAction is built when either check on viewModel or box is true, or
            // when L() returns ComposerDefaults.empty. Otherwise the earlier instance is passed on
            // unchanged.
            val btnInvalidated = composerImpl.i(this.viewModel) or composerImpl.i(this.box)
            var btnNext = composerImpl.L()
            var btnSkip = false
            if (!btnInvalidated) {
                if (btnNext !== ComposerDefaults.empty) {
                    btnSkip = true
                }
            }
            if (!btnSkip) {
                btnNext = UseGiftBoxAction(this.viewModel, this.box)
                composerImpl.i0(btnNext)
            }
            Buttons.button(btnNext as () -> Unit, null, false, shape, colors, null, null, null, ComposableSingletons.giftBoxClaimButton, composerImpl, 805306368, 486)
            composerImpl.q(true)
        } else {
            // Inputs are reported unchanged here, so the whole card body is skipped.
            composerImpl.R()
        }
    }
}
