package com.quavenia.steprize.ui.games

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.neutralWhite
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.secondaryText

import unnamed.ActiveComposer
import unnamed.AlignmentValues
import unnamed.Arrangements
import unnamed.ComposableBlock
import unnamed.ComposerScope
import unnamed.CompositionKeys
import unnamed.Equality
import unnamed.IconVectors
import unnamed.IconView
import unnamed.ModifierMaterializer
import unnamed.ModifierWeights
import unnamed.NodeHelpers
import unnamed.NodeUpdater
import unnamed.PaletteColors
import unnamed.RowLayout
import unnamed.Spacers
import unnamed.StringResources
import unnamed.Text
import unnamed.TextWeight
import unnamed.UiModifier
import unnamed.UiNodeOps
import unnamed.ViewUtils

// Composable lambdas shared by the games screen.
internal object `ComposableSingletons$GamesScreenKt` {

    /**
     * Each block is built once when the object loads and is reused on every later call. The number
     * passed to ComposableBlock matches the one in the field name, and every block has its own
     * number. Blocks with three parameters get a ModifierWeights scope that their bodies never
     * read.
     */
    internal val `lambda$840510877`: Function3<*, *, *, *> = ComposableBlock(840510877, { scope: ModifierWeights, composer: ComposerScope, changed: Int ->
        giftBoxCoinPrice(scope, composer, changed)
    }, false)

    internal val `lambda$_1908143141`: Function3<*, *, *, *> = ComposableBlock(-1908143141, { scope: ModifierWeights, composer: ComposerScope, changed: Int ->
        giftBoxFiatPrice(scope, composer, changed)
    }, false)

    internal val `lambda$_2032772346`: Function3<*, *, *, *> = ComposableBlock(-2032772346, { scope: ModifierWeights, composer: ComposerScope, changed: Int ->
        giftBoxGpPrice(scope, composer, changed)
    }, false)

    internal val `lambda$_1329723535`: Function3<*, *, *, *> = ComposableBlock(-1329723535, { scope: ModifierWeights, composer: ComposerScope, changed: Int ->
        confirmLabel(scope, composer, changed)
    }, false)

    internal val `lambda$1412468610`: Function3<*, *, *, *> = ComposableBlock(1412468610, { scope: ModifierWeights, composer: ComposerScope, changed: Int ->
        cancelLabel(scope, composer, changed)
    }, false)

    internal val `lambda$_374517027`: Function2<*, *, *> = ComposableBlock(-374517027, { composer: ComposerScope, changed: Int ->
        spinForCoinsTitle(composer, changed)
    }, false)

    internal val `lambda$_506840772`: Function2<*, *, *> = ComposableBlock(-506840772, { composer: ComposerScope, changed: Int ->
        spinForCoinsDesc(composer, changed)
    }, false)

    internal val `lambda$1036029957`: Function3<*, *, *, *> = ComposableBlock(1036029957, { scope: ModifierWeights, composer: ComposerScope, changed: Int ->
        okLabel(scope, composer, changed)
    }, false)

    internal val `lambda$_1015603170`: Function2<*, *, *> = ComposableBlock(-1015603170, { composer: ComposerScope, changed: Int ->
        accountBannedTitle(composer, changed)
    }, false)

    internal val `lambda$_1147926915`: Function2<*, *, *> = ComposableBlock(-1147926915, { composer: ComposerScope, changed: Int ->
        accountBannedMessage(composer, changed)
    }, false)

    internal val `lambda$1683071475`: Function3<*, *, *, *> = ComposableBlock(1683071475, { scope: ModifierWeights, composer: ComposerScope, changed: Int ->
        confirmButtonLabel(scope, composer, changed)
    }, false)

    internal val `lambda$130296324`: Function3<*, *, *, *> = ComposableBlock(130296324, { scope: ModifierWeights, composer: ComposerScope, changed: Int ->
        cancelButtonLabel(scope, composer, changed)
    }, false)

    internal val `lambda$_1656689313`: Function2<*, *, *> = ComposableBlock(-1656689313, { composer: ComposerScope, changed: Int ->
        noAdAvailableTitle(composer, changed)
    }, false)

    internal val `lambda$_1789013058`: Function2<*, *, *> = ComposableBlock(-1789013058, { composer: ComposerScope, changed: Int ->
        useCoinsInsteadText(composer, changed)
    }, false)

    internal val `lambda$200356840`: Function2<*, *, *> = ComposableBlock(200356840, { composer: ComposerScope, changed: Int ->
        googlePlayPaymentRow(composer, changed)
    }, false)

    internal val `lambda$_887228472`: Function3<*, *, *, *> = ComposableBlock(-887228472, { scope: ModifierWeights, composer: ComposerScope, changed: Int ->
        okButtonLabel(scope, composer, changed)
    }, false)

    internal val `lambda$1356105697`: Function2<*, *, *> = ComposableBlock(1356105697, { composer: ComposerScope, changed: Int ->
        purchaseConfirmTitle(composer, changed)
    }, false)

    internal val `lambda$1223781952`: Function2<*, *, *> = ComposableBlock(1223781952, { composer: ComposerScope, changed: Int ->
        giftBoxPurchaseSuccess(composer, changed)
    }, false)

    private fun okLabel(
        scope: ModifierWeights,
        composer: ComposerScope,
        changed: Int
    ) {
        // The cast throws ClassCastException for any composer that is not an ActiveComposer. Every
        // function in this object relies on the same cast.
        val composerImpl = composer as ActiveComposer

        // The body runs when bit 0 of changed is set, or when changed masked with 0x11 is anything
        // but 16. Otherwise the group is skipped and the text shown last time stays.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val label = StringResources.stringResource(R.string.ok, composerImpl)
            val color = primaryBlue
            val fontFamily = nunitoFontFamily
            Text.text(
                label,
                null,
                color,
                0L,
                TextWeight.semiBold,
                fontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                196608,
                0,
                130970
            )
        } else {
            // Skipping leaves this group's previous output in place, so the string resource is not
            // read again.
            composerImpl.skipToGroupEnd()
        }
    }

    private fun giftBoxPurchaseSuccess(
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        // Two-parameter blocks test changed against mask 3 and value 2. Blocks with a scope use
        // mask 0x11 and value 16 instead.
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            Text.text(
                StringResources.stringResource(R.string.gift_box_purchase_success, composerImpl),
                null,
                0L,
                0L,
                null,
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
                0,
                0,
                131006
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * This produces the same output as cancelLabel: the cancel string, secondaryText colour and no
     * weight. Editing one does not change the other.
     */
    private fun cancelButtonLabel(
        scope: ModifierWeights,
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Text.text(
                StringResources.stringResource(R.string.cancel, composerImpl),
                null,
                secondaryText,
                0L,
                null,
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
                0,
                0,
                131002
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * The four titles (purchase confirm, account banned, no ad, spin for coins) share the same
     * call: bold weight, 0L for colour and the same trailing integers. Keep them in step if one
     * changes.
     */
    private fun purchaseConfirmTitle(
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val title = StringResources.stringResource(R.string.purchase_confirm_title, composerImpl)
            val fontFamily = nunitoFontFamily
            Text.text(
                title,
                null,
                0L,
                0L,
                TextWeight.bold,
                fontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                196608,
                0,
                130974
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun cancelLabel(
        scope: ModifierWeights,
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Text.text(
                StringResources.stringResource(R.string.cancel, composerImpl),
                null,
                secondaryText,
                0L,
                null,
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
                0,
                0,
                131002
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * This produces the same output as confirmLabel: the confirm string in neutralWhite with no
     * weight. The two are separate blocks, so a change here does not reach the other.
     */
    private fun confirmButtonLabel(
        scope: ModifierWeights,
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Text.text(
                StringResources.stringResource(R.string.confirm, composerImpl),
                null,
                neutralWhite,
                0L,
                null,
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
                0,
                0,
                131002
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    // Row with the payment icon, the Google Play label and a "coming soon" hint pushed to the end.
    private fun googlePlayPaymentRow(
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val modifier = UiModifier.Companion
            // Only the row's own modifier goes through a.h. The spacer below applies c.m to the
            // plain Companion, so it does not inherit the row's modifier.
            val paddedModifier = a.h(modifier, 16.0F)
            // Children start at the leading edge and are centred vertically, so the order of the
            // calls below is the order on screen: icon, spacer, label, weighted spacer, hint.
            val measurePolicy = RowLayout.rowMeasurePolicy(
                Arrangements.start,
                AlignmentValues.centerVertically,
                composerImpl,
                48
            )
            val keyHash = CompositionKeys.currentKeyHash(composerImpl)
            val localMap = composerImpl.currentCompositionLocalMap()
            val materializedModifier = ModifierMaterializer.materialize(composerImpl, paddedModifier)
            val constructor = UiNodeOps.constructor
            // This opens a node that only end(true) at the bottom closes. Any exit between the two
            // would leave the node open and break the groups that follow.
            composerImpl.startReusableNode()
            // A node is created only while inserting. On later passes the existing node is reused
            // and only the setters below touch it.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, measurePolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.set(composerImpl, localMap, UiNodeOps.setCompositionLocals)
            val setKeyHash = UiNodeOps.setCompositeKeyHash
            // The key hash is written on insertion, or when it differs from the remembered value.
            // An unchanged key causes no node update.
            if (composerImpl.inserting || !Equality.areEqual(composerImpl.rememberedValue(), keyHash)) {
                NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // The modifier is set last, after the measure policy, the composition locals and the
            // key hash have been applied.
            NodeUpdater.set(composerImpl, materializedModifier, UiNodeOps.setModifier)
            val icon = IconVectors.paymentIcon()
            IconView.icon(icon, null, null, PaletteColors.iconTint, composerImpl, 3120, 4)
            // This spacer uses the plain Companion, so it takes none of the row's modifier.
            Spacers.spacer(composerImpl, c.m(modifier, 16.0F))
            val label = StringResources.stringResource(R.string.gift_box_payment_google_play, composerImpl)
            val labelColor = PaletteColors.textColor
            val weight = TextWeight.semiBold
            Text.text(
                label,
                null,
                labelColor,
                0L,
                weight,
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
                196992,
                0,
                130970
            )
            // Weight 1.0F gives this spacer all the width left after the other children. That
            // pushes the coming-soon text to the far end of the row.
            Spacers.spacer(composerImpl, ModifierWeights.weight(modifier, 1.0F))
            // The hint reuses the label's semiBold weight but passes packInt(10) and hintColor, so
            // it differs from the label only in those two arguments.
            Text.text(
                StringResources.stringResource(R.string.coming_soon, composerImpl),
                null,
                PaletteColors.hintColor,
                ViewUtils.packInt(10),
                weight,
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
            // This closes the node opened by startReusableNode. It must stay after the last child,
            // or the children would be emitted outside the row.
            composerImpl.end(true)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun giftBoxCoinPrice(
        scope: ModifierWeights,
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        // The three gift-box prices all use bold weight and packInt(16). Only this coin price
        // passes neutralWhite; the fiat and GP prices pass 0L for colour.
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val price = StringResources.stringResource(R.string.gift_box_coin_price, composerImpl)
            val color = neutralWhite
            val weight = TextWeight.bold
            Text.text(
                price,
                null,
                color,
                ViewUtils.packInt(16),
                weight,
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
                199680,
                0,
                130962
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun accountBannedTitle(
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val title = StringResources.stringResource(R.string.account_banned_title, composerImpl)
            val fontFamily = nunitoFontFamily
            Text.text(
                title,
                null,
                0L,
                0L,
                TextWeight.bold,
                fontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                196608,
                0,
                130974
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun accountBannedMessage(
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            Text.text(
                StringResources.stringResource(R.string.account_banned_message, composerImpl),
                null,
                0L,
                0L,
                null,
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
                0,
                0,
                131006
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun confirmLabel(
        scope: ModifierWeights,
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Text.text(
                StringResources.stringResource(R.string.confirm, composerImpl),
                null,
                neutralWhite,
                0L,
                null,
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
                0,
                0,
                131002
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun noAdAvailableTitle(
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val title = StringResources.stringResource(R.string.no_ad_available, composerImpl)
            val fontFamily = nunitoFontFamily
            Text.text(
                title,
                null,
                0L,
                0L,
                TextWeight.bold,
                fontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                196608,
                0,
                130974
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun useCoinsInsteadText(
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            Text.text(
                StringResources.stringResource(R.string.use_coins_instead, composerImpl),
                null,
                0L,
                0L,
                null,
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
                0,
                0,
                131006
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Apart from the string resource, this call is identical to giftBoxGpPrice, including the
     * trailing integers.
     */
    private fun giftBoxFiatPrice(
        scope: ModifierWeights,
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val price = StringResources.stringResource(R.string.gift_box_fiat_price, composerImpl)
            val weight = TextWeight.bold
            Text.text(
                price,
                null,
                0L,
                ViewUtils.packInt(16),
                weight,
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
                199680,
                0,
                130966
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun giftBoxGpPrice(
        scope: ModifierWeights,
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val price = StringResources.stringResource(R.string.gift_box_gp_price, composerImpl)
            val weight = TextWeight.bold
            Text.text(
                price,
                null,
                0L,
                ViewUtils.packInt(16),
                weight,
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
                199680,
                0,
                130966
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun spinForCoinsTitle(
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val title = StringResources.stringResource(R.string.spin_for_coins_title, composerImpl)
            val fontFamily = nunitoFontFamily
            Text.text(
                title,
                null,
                0L,
                0L,
                TextWeight.bold,
                fontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composerImpl,
                196608,
                0,
                130974
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    private fun spinForCoinsDesc(
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            Text.text(
                StringResources.stringResource(R.string.spin_for_coins_desc, composerImpl),
                null,
                0L,
                0L,
                null,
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
                0,
                0,
                131006
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * This uses the same string and primaryBlue colour as okLabel, but passes no weight and
     * different trailing integers, so the two do not render alike.
     */
    private fun okButtonLabel(
        scope: ModifierWeights,
        composer: ComposerScope,
        changed: Int
    ) {
        val composerImpl = composer as ActiveComposer

        if (composerImpl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Text.text(
                StringResources.stringResource(R.string.ok, composerImpl),
                null,
                primaryBlue,
                0L,
                null,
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
                0,
                0,
                131002
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
