package com.quavenia.steprize.ui.quests

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryText
import com.quavenia.steprize.core.designsystem.theme.secondaryText

import unnamed.ColorValues
import unnamed.ComposableLambdaHolder
import unnamed.FontWeightSpec
import unnamed.ItemScope
import unnamed.RowContentScope
import unnamed.StringResources
import unnamed.TextAlignment
import unnamed.TextElements
import unnamed.TextUnits
import unnamed.UiComposer
import unnamed.UiComposerImpl
import unnamed.UiModifier

/**
 * Composable lambdas of the quests screen, created once and shared.
 */
object `ComposableSingletons$QuestsScreenKt` {
    /**
     * Each lambda is built once here, so every recomposition receives the same instance; the
     * holder key equals the number in the field name.
     */
    internal val `lambda$627640932`: Function3<*, *, *, *> = ComposableLambdaHolder(
        627640932,
        { scope: ItemScope, composer: UiComposer, changed: Int -> renderDailyQuestsTitle(scope, composer, changed) },
        false
    )

    internal val `lambda$1139101289`: Function3<*, *, *, *> = ComposableLambdaHolder(
        1139101289,
        { scope: ItemScope, composer: UiComposer, changed: Int -> renderNoActiveQuests(scope, composer, changed) },
        false
    )

    /**
     * A negative key is written with an underscore in the field name: `_1947520850` holds
     * -1947520850.
     */
    internal val `lambda$_1947520850`: Function2<*, *, *> = ComposableLambdaHolder(
        -1947520850,
        { composer: UiComposer, changed: Int -> renderCompletedBadge(composer, changed) },
        false
    )

    internal val `lambda$90165100`: Function3<*, *, *, *> = ComposableLambdaHolder(
        90165100,
        { scope: RowContentScope, composer: UiComposer, changed: Int -> renderClaimLabel(scope, composer, changed) },
        false
    )

    private fun renderClaimLabel(scope: RowContentScope, composer: UiComposer, changed: Int) {
        // The cast throws ClassCastException if any other composer implementation is passed in.
        val composerImpl = composer as UiComposerImpl
        // Only draw when inputs changed; otherwise skip the group.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The row scope is unused, so the label's content depends only on the string resource.
            TextElements.text(
                StringResources.stringResource(R.string.claim, composerImpl),
                null,
                ColorValues.color(4279900698L),
                TextUnits.sp(12),
                FontWeightSpec.titleWeight,
                nunitoFontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                200064,
                0,
                130962
            )
        } else {
            // Runs on the skip path so the composer moves past this group's previously recorded
            // content.
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderDailyQuestsTitle(scope: ItemScope, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            TextElements.text(
                StringResources.stringResource(R.string.daily_quests, composerImpl),
                null,
                primaryText,
                TextUnits.sp(18),
                FontWeightSpec.titleWeight,
                nunitoFontFamily,
                TextUnits.sp(1),
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                12782592,
                0,
                130834
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * This is the only lambda here that takes no scope, which matches the Function2 type of its
     * holder.
     */
    private fun renderCompletedBadge(composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        // With no scope parameter, the test reads bits 0x3 and compares them with 2, instead of
        // 0x11 against 16 as in the scoped lambdas.
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            TextElements.text(
                StringResources.stringResource(R.string.completed_badge, composerImpl),
                a.i(UiModifier.Companion, 8.0f, 4.0f),
                ColorValues.color(4283215696L),
                TextUnits.sp(11),
                FontWeightSpec.badgeWeight,
                nunitoFontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                200112,
                0,
                130960
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun renderNoActiveQuests(scope: ItemScope, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            TextElements.text(
                StringResources.stringResource(R.string.no_active_quests, composerImpl),
                c.c(UiModifier.Companion, 1.0f),
                secondaryText,
                0L,
                null,
                nunitoFontFamily,
                0L,
                TextAlignment(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                48,
                0,
                130488
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
