/*
 * Holds nine fixed composable lambdas for the referral screen: a title, a back arrow, copy and
 * share button contents, an input placeholder, two button labels and two list items, each in a
 * ComposableLambdaHolder keyed by the number in its field name. The two-argument lambdas take only
 * the composer and the changed flags. The three-argument ones also receive a RowContentScope or
 * ListItemScope, which they ignore. Every lambda casts to UiComposerImpl, runs its body when
 * shouldExecute agrees and otherwise calls skipToGroupEnd. Only the empty-rewards item builds a
 * layout node by hand.
 */
package com.quavenia.steprize.ui.referral

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily

import unnamed.BoxAlignments
import unnamed.BoxLayouts
import unnamed.ComposableLambdaHolder
import unnamed.CompositionKeys
import unnamed.ContentIcons
import unnamed.IconViews
import unnamed.KeyHashUpdates
import unnamed.ListItemScope
import unnamed.ModifierMaterializer
import unnamed.NodeUpdater
import unnamed.RowContentScope
import unnamed.ShareIcons
import unnamed.Spacers
import unnamed.StringResources
import unnamed.TextAlignment
import unnamed.TextUnits
import unnamed.TextWeight
import unnamed.Texts
import unnamed.UiComposer
import unnamed.UiComposerImpl
import unnamed.UiModifier
import unnamed.UiNodeOps
import unnamed.ValueChecks

object `ComposableSingletons$ReferralScreenKt` {
    // Title of the referral program screen.
    internal val `lambda$1302999389`: Function2<*, *, *> =
        ComposableLambdaHolder(1302999389, { composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            // In the two-argument form the mask is 3: changed = 2 makes the second argument false,
            // while 0, 1 or 3 make it true; the low bit is passed separately as the first
            // argument.
            if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val title = StringResources.string(R.string.referral_program, composerImpl)
                // The title keeps the default size and color but sets emphasis weight and
                // NunitoFontFamily, unlike the button labels below, which keep the default family.
                Texts.text(title, null, 0L, 0L, TextWeight.emphasis, NunitoFontFamily, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 196608, 0, 130974)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)

    // Back arrow of the top bar.
    internal val `lambda$_536979970`: Function3<*, *, *, *> =
        ComposableLambdaHolder(-536979970, { _: RowContentScope, composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            // The three-argument form masks with 0x11 instead of 3; for example changed = 16 makes
            // the second argument false, while 0, 1 or 17 make it true.
            if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The arrow is a literal character at 20 sp with no weight or family set, so it
                // needs neither a string resource nor an icon set.
                Texts.text("\u2190", null, 0L, TextUnits.sp(20), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 3078, 0, 131062)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)

    // Copy button content: icon, spacer and label.
    internal val `lambda$121881541`: Function3<*, *, *, *> =
        ComposableLambdaHolder(121881541, { _: RowContentScope, composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The icon, the spacer and the label are emitted in that order inside the caller's
                // row; the icon gets 16.0f through c.i and the spacer gets 4.0f through c.m.
                val icon = ContentIcons.copy()
                val modifierCompanion = UiModifier.Companion
                IconViews.icon(icon, null, c.i(modifierCompanion, 16.0f), 0L, composerImpl, 432, 8)
                Spacers.spacer(composerImpl, c.m(modifierCompanion, 4.0f))
                val label = StringResources.string(R.string.referral_copy, composerImpl)
                Texts.text(label, null, 0L, 0L, TextWeight.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 196608, 0, 131038)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)

    // Share button content: icon, spacer and label.
    internal val `lambda$_56711869`: Function3<*, *, *, *> =
        ComposableLambdaHolder(-56711869, { _: RowContentScope, composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // This mirrors the copy content except for the ShareIcons icon and the
                // referral_share string, so a layout change to one usually belongs in both.
                val icon = ShareIcons.share()
                val modifierCompanion = UiModifier.Companion
                IconViews.icon(icon, null, c.i(modifierCompanion, 16.0f), 0L, composerImpl, 432, 8)
                Spacers.spacer(composerImpl, c.m(modifierCompanion, 4.0f))
                val label = StringResources.string(R.string.referral_share, composerImpl)
                Texts.text(label, null, 0L, 0L, TextWeight.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 196608, 0, 131038)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)

    // Placeholder of the referral code input.
    internal val `lambda$204807801`: Function2<*, *, *> =
        ComposableLambdaHolder(204807801, { composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The placeholder passes no style overrides at all, so only the string varies and
                // every other Texts.text argument keeps its default.
                Texts.text(StringResources.string(R.string.referral_enter_code_placeholder, composerImpl), null, 0L,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)

    // Label of the apply-code button.
    internal val `lambda$_1066295632`: Function3<*, *, *, *> =
        ComposableLambdaHolder(-1066295632, { _: RowContentScope, composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val label = StringResources.string(R.string.referral_apply_code, composerImpl)
                // Unlike the apply-code label on the prompt screen, this one sets no 15 sp size
                // and keeps the default.
                Texts.text(label, null, 0L, 0L, TextWeight.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 196608, 0, 131038)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)

    // Title of the bonus history list.
    internal val `lambda$1358860924`: Function3<*, *, *, *> =
        ComposableLambdaHolder(1358860924, { _: ListItemScope, composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val title = StringResources.string(R.string.referral_bonus_history, composerImpl)
                val weight = TextWeight.emphasis
                val fontSize = TextUnits.sp(20)
                val nunitoFontFamily = NunitoFontFamily
                // Only this title and the empty-rewards message set an explicit color: PrimaryText
                // here and SecondaryText below; this one also sets 20 sp and NunitoFontFamily.
                Texts.text(title, null, PrimaryText, fontSize, weight, nunitoFontFamily, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 199680, 0, 130962)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)

    // Centered message shown when there are no rewards yet.
    internal val `lambda$1829716985`: Function3<*, *, *, *> =
        ComposableLambdaHolder(1829716985, { _: ListItemScope, composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The modifier, the centered measure policy, the key hash, the local map and the
                // materialized modifier are all read before the node starts, because the setters
                // below apply them once the node exists.
                val modifier = a.j(c.c(UiModifier.Companion, 1.0f), 0.0f, 24.0f, 1)
                val measurePolicy = BoxLayouts.measurePolicy(BoxAlignments.center, false)
                val keyHash = CompositionKeys.currentKeyHash(composerImpl)
                val localMap = composerImpl.currentLocalMap()
                val materializedModifier = ModifierMaterializer.materialize(composerImpl, modifier)
                val nodeFactory = UiNodeOps.nodeFactory
                // Box layout node: create or reuse it, then apply measure policy, locals, key hash and modifier.
                composerImpl.startReusableNode()
                // The inserting flag chooses between creating a fresh node from nodeFactory on a
                // first pass and reusing the current node on later passes.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy, local map and modifier go through NodeUpdater.set on every
                // pass, while the key hash is guarded separately below.
                NodeUpdater.set(composerImpl, measurePolicy, UiNodeOps.setMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, UiNodeOps.setLocalMap)
                val setKeyHash = UiNodeOps.setKeyHash
                // The key hash is applied when inserting or when rememberedValue differs from it
                // per ValueChecks.isEqual; an equal remembered hash skips the update.
                if (composerImpl.inserting || !ValueChecks.isEqual(composerImpl.rememberedValue(), keyHash)) {
                    KeyHashUpdates.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, materializedModifier, UiNodeOps.setModifier)
                // The message is the Box's only child, so the center alignment given to the
                // measure policy above places it.
                val message = StringResources.string(R.string.referral_no_rewards, composerImpl)
                val secondaryText = SecondaryText
                val nunitoFontFamily = NunitoFontFamily
                Texts.text(message, null, secondaryText, 0L, null, nunitoFontFamily, 0L, TextAlignment(3), 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 130490)
                // end(true) pairs with startReusableNode above and closes the Box node after its
                // text child has been emitted.
                composerImpl.end(true)
            } else {
                // When the body is skipped, none of the node steps run, so startReusableNode and
                // end(true) stay paired inside the same branch.
                composerImpl.skipToGroupEnd()
            }
        }, false)

    // Label of the confirmation button.
    internal val `lambda$2036541808`: Function3<*, *, *, *> =
        ComposableLambdaHolder(2036541808, { _: RowContentScope, composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The label text comes from R.string.awesome, and its styling matches this
                // screen's apply-code label.
                val label = StringResources.string(R.string.awesome, composerImpl)
                Texts.text(label, null, 0L, 0L, TextWeight.emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 196608, 0, 131038)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)
}
