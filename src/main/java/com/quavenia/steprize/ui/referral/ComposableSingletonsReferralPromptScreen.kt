/*
 * Holds two fixed row-content lambdas, each in a ComposableLambdaHolder keyed by the number in its
 * field name (a leading underscore there stands for a minus sign). Each lambda renders a 15 sp,
 * emphasis-weight button label from a string resource. Each one ignores its RowContentScope, casts
 * the composer to UiComposerImpl and asks shouldExecute whether to emit, otherwise calling
 * skipToGroupEnd.
 */
package com.quavenia.steprize.ui.referral

import com.quavenia.steprize.R
import unnamed.ComposableLambdaHolder
import unnamed.RowContentScope
import unnamed.StringResources
import unnamed.TextUnits
import unnamed.TextWeight
import unnamed.Texts
import unnamed.UiComposer
import unnamed.UiComposerImpl

object `ComposableSingletons$ReferralPromptScreenKt` {
    // Label of the apply-code button.
    internal val `lambda$_659332954`: Function3<*, *, *, *> =
        ComposableLambdaHolder(-659332954, { _: RowContentScope, composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            // The first argument is the low bit of changed; the second is false only when the bits
            // under 0x11 equal exactly 16, so changed = 16 gives false while 0 or 17 give true.
            if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val label = StringResources.string(R.string.referral_apply_code, composerImpl)
                val weight = TextWeight.emphasis
                Texts.text(label, null, 0L, TextUnits.sp(15), weight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 199680, 0, 131030)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)

    // Label of the continue button.
    internal val `lambda$_1696320758`: Function3<*, *, *, *> =
        ComposableLambdaHolder(-1696320758, { _: RowContentScope, composer: UiComposer, changed: Int ->
            val composerImpl = composer as UiComposerImpl
            // The gate and text settings are the same as for the apply-code label; only the string
            // resource differs.
            if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val label = StringResources.string(R.string.referral_prompt_continue, composerImpl)
                val weight = TextWeight.emphasis
                Texts.text(label, null, 0L, TextUnits.sp(15), weight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 199680, 0, 131030)
            } else {
                composerImpl.skipToGroupEnd()
            }
        }, false)
}
