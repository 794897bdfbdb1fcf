/*
 * Holds fixed pieces of profile-screen UI as lambda objects, each created once when the object
 * initializes, so every read of a field returns the same instance. Each field wraps a numeric key
 * and a LambdaBodyA or LambdaBodyB index, and the static functions below are the bodies those
 * wrappers reach. Every body reads its changed bits and asks the composer whether to run. It then
 * either emits its text or icon content or calls skipToGroupEnd. Two bodies build a vector image
 * on first use and store it in a shared holder, so later runs reuse it.
 */
package com.quavenia.steprize.ui.profile

import androidx.compose.foundation.layout.c
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import unnamed.ArrowDropDownIcons
import unnamed.Color
import unnamed.ComposableLambda
import unnamed.ComposerImpl
import unnamed.ComposerScope
import unnamed.FontWeight
import unnamed.Icon
import unnamed.ImageVectorBuilder
import unnamed.LambdaBodyA
import unnamed.LambdaBodyB
import unnamed.Modifier
import unnamed.ModifierWeights
import unnamed.PathBuilder
import unnamed.PathClose
import unnamed.PathLineRel
import unnamed.PathMoveTo
import unnamed.PathNode
import unnamed.SignOutIcons
import unnamed.SolidBrush
import unnamed.Spacer
import unnamed.StringResources
import unnamed.Text
import unnamed.ViewUtils

// Composable lambda singletons used by the profile screen.
internal object `ComposableSingletons$ProfileScreenKt` {
    /**
     * Fields typed with three parameters take a ModifierWeights receiver first and are paired with
     * LambdaBodyA. Two-parameter fields take only the composer and changed bits and use
     * LambdaBodyB. Keep the field type and the wrapper kind matched when adding one.
     */
    internal val awesomeLambda: (ModifierWeights, ComposerScope, Int) -> Unit =
        ComposableLambda(673811356, LambdaBodyA(10), false)

    internal val appUpToDateLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(1681274019, LambdaBodyB(5), false)

    internal val appUpToDateDescLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(-1328630748, LambdaBodyB(6), false)

    internal val cancelButtonLambda: (ModifierWeights, ComposerScope, Int) -> Unit =
        ComposableLambda(376362281, LambdaBodyA(11), false)

    internal val updateButtonLambda: (ModifierWeights, ComposerScope, Int) -> Unit =
        ComposableLambda(148642656, LambdaBodyA(12), false)

    internal val updateAvailableLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(512472780, LambdaBodyB(7), false)

    internal val signOutButtonLambda: (ModifierWeights, ComposerScope, Int) -> Unit =
        ComposableLambda(852873188, LambdaBodyA(13), false)

    internal val saveButtonLambda: (ModifierWeights, ComposerScope, Int) -> Unit =
        ComposableLambda(-1105163710, LambdaBodyA(14), false)

    internal val cancelDefaultLambda: (ModifierWeights, ComposerScope, Int) -> Unit =
        ComposableLambda(-687275008, LambdaBodyA(15), false)

    internal val accountSettingsLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(1004779483, LambdaBodyB(8), false)

    internal val firstNameLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(-877859898, LambdaBodyB(9), false)

    internal val lastNameLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(-1509536465, LambdaBodyB(10), false)

    internal val usernameLabelLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(814779434, LambdaBodyB(11), false)

    internal val dateOfBirthHintLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(-713847469, LambdaBodyB(12), false)

    internal val genderLabelLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(-1057248668, LambdaBodyB(13), false)

    internal val dropDownArrowLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(1706358759, LambdaBodyB(14), false)

    internal val maleLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(1083347017, LambdaBodyB(15), false)

    internal val femaleLambda: (ComposerScope, Int) -> Unit =
        ComposableLambda(-580090944, LambdaBodyB(16), false)

    internal val cancelTextLambda: (ModifierWeights, ComposerScope, Int) -> Unit =
        ComposableLambda(991631244, LambdaBodyA(16), false)

    // The functions below are the lambda bodies invoked by LambdaBodyA / LambdaBodyB.

    @JvmStatic
    fun firstName(composer: ComposerScope, changed: Int) {
        // Only the low two bits of changed decide skipping: shouldRun is false just when they
        // equal binary 10. For example, changed = 2 gives 2 and 3 = 2 and may skip, while 0, 1 or
        // 3 give values other than 2 and run. Bit 0 is passed separately as forceFlag, and
        // shouldExecute weighs both values.
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        // The cast assumes the composer passed in is a ComposerImpl; any other ComposerScope
        // throws ClassCastException here.
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            // Text gets the localized first-name string and the composer. The slots that other
            // bodies in this object fill with PrimaryBlue, SecondaryText, FontWeight.Emphasis or
            // NunitoFontFamily stay 0L or null here, and the trailing numbers are the plain 0, 0,
            // 131070.
            Text(
                StringResources.stringResource(R.string.first_name, composerImpl), null, 0L, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070
            )
        } else {
            // When shouldExecute returns false, nothing is emitted and the composer is moved to
            // the end of the group instead.
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Same skip test and plain Text call as firstName, with R.string.last_name.
     */
    @JvmStatic
    fun lastName(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.last_name, composerImpl), null, 0L, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Same skip test and plain Text call as firstName, with R.string.username_label.
     */
    @JvmStatic
    fun usernameLabel(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.username_label, composerImpl), null, 0L, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Same skip test and plain Text call as firstName, with R.string.date_of_birth_hint.
     */
    @JvmStatic
    fun dateOfBirthHint(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.date_of_birth_hint, composerImpl), null, 0L, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Same skip test and plain Text call as firstName, with R.string.gender_label.
     */
    @JvmStatic
    fun genderLabel(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.gender_label, composerImpl), null, 0L, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Emits an icon instead of text, tinted with PrimaryBlue, under the same two-bit skip test as
     * the text labels.
     */
    @JvmStatic
    fun dropDownArrow(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Icon(
                // The vector is built once and cached.
                ArrowDropDownIcons.arrowDropDown ?: run {
                    // Only a run that finds the holder empty reaches this block. With a 24 by 24
                    // size and viewport, the path starts at (7,10) and takes the offsets (5,5) and
                    // (5,-5) to reach (12,15) and then (17,10). It then closes back to (7,10),
                    // which gives a triangle whose point is at the bottom.
                    val builder = ImageVectorBuilder(
                        "Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f,
                        0L, 0, false, 96
                    )
                    val brush = SolidBrush(Color.Default)
                    val nodes = ArrayList<PathNode>(32)
                    nodes.add(PathMoveTo(7.0f, 10.0f))
                    nodes.add(PathLineRel(5.0f, 5.0f))
                    nodes.add(PathLineRel(5.0f, -5.0f))
                    nodes.add(PathClose.INSTANCE)
                    ImageVectorBuilder.addPath(builder, nodes, brush)
                    // Writing the built vector into the holder is what lets the elvis above return
                    // it on later runs. Without this store, the path would be rebuilt on every
                    // execution.
                    builder.build().also { ArrowDropDownIcons.arrowDropDown = it }
                },
                null,
                null,
                PrimaryBlue,
                composerImpl,
                48,
                4
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Same skip test and plain Text call as firstName, with R.string.male.
     */
    @JvmStatic
    fun male(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.male, composerImpl), null, 0L, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Same skip test and plain Text call as firstName, with R.string.female.
     */
    @JvmStatic
    fun female(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.female, composerImpl), null, 0L, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Heading-style label: FontWeight.Emphasis and NunitoFontFamily fill two slots left null in
     * the plain labels, and the trailing numbers change from 0, 0, 131070 to 196608, 0, 130974.
     */
    @JvmStatic
    fun accountSettings(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.account_settings, composerImpl), null, 0L, 0L,
                FontWeight.Emphasis, NunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                196608, 0, 130974
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Bodies with a ModifierWeights receiver test changed against 17 instead of 3. shouldRun is
     * false only when bit 4 is set and bit 0 is clear. For example, changed = 16 gives 16 and 17 =
     * 16 and may skip, while 17 gives 17 and runs. The scope argument is never read here.
     */
    @JvmStatic
    fun updateButton(scope: ModifierWeights, composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 17) != 16) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.update, composerImpl), null, PrimaryBlue, 0L,
                FontWeight.Emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131034
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Shows R.string.cancel in SecondaryText. cancelText has an identical body, so editing one
     * leaves the other unchanged.
     */
    @JvmStatic
    fun cancelButton(scope: ModifierWeights, composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 17) != 16) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.cancel, composerImpl), null, SecondaryText, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Plain R.string.awesome label under the 17-mask skip test; the scope is unused.
     */
    @JvmStatic
    fun awesome(scope: ModifierWeights, composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 17) != 16) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.awesome, composerImpl), null, 0L, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Same emphasis weight, Nunito family and trailing numbers as accountSettings, with
     * R.string.app_up_to_date.
     */
    @JvmStatic
    fun appUpToDate(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.app_up_to_date, composerImpl), null, 0L, 0L,
                FontWeight.Emphasis, NunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                196608, 0, 130974
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Same emphasis weight, Nunito family and trailing numbers as accountSettings, with
     * R.string.update_available.
     */
    @JvmStatic
    fun updateAvailable(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.update_available, composerImpl), null, 0L, 0L,
                FontWeight.Emphasis, NunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                196608, 0, 130974
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Passes NunitoFontFamily but no weight, so only the font slot differs from the plain labels,
     * and the last number becomes 131006.
     */
    @JvmStatic
    fun appUpToDateDesc(composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 3) != 2) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.app_up_to_date_desc, composerImpl), null, 0L, 0L, null,
                NunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131006
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Emits three children in sequence: the cached logout icon, a spacer and the bold sign-out
     * text. Reordering the calls changes the order in which they are emitted into the caller's
     * scope.
     */
    @JvmStatic
    fun signOutButton(scope: ModifierWeights, composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 17) != 16) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            // The vector is built once and cached.
            val icon = SignOutIcons.logout ?: run {
                // On first use the path's first subpath traces an arrow. It runs from (17,7) by
                // (-1.41,1.41) to (15.59,8.41), then to (18.17,11), to (8,11), down 2 to (8,13)
                // and across 10.17 to (18.17,13). From there it steps to (15.59,15.58), then
                // (17,17), then by (5,-5) to the tip at (22,12), and closes.
                val builder = ImageVectorBuilder(
                    "AutoMirrored.Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f,
                    0L, 0, true, 96
                )
                val brush = SolidBrush(Color.Default)
                val nodes = PathBuilder(2, 0.toByte()).apply {
                    moveTo(17.0f, 7.0f)
                    lineToRelative(-1.41f, 1.41f)
                    lineTo(18.17f, 11.0f)
                    horizontalLineTo(8.0f)
                    verticalLineToRelative(2.0f)
                    horizontalLineToRelative(10.17f)
                    lineToRelative(-2.58f, 2.58f)
                    lineTo(17.0f, 17.0f)
                    lineToRelative(5.0f, -5.0f)
                    close()
                    // The second subpath draws a frame open toward the arrow. It goes from (4,5)
                    // to (12,5), to (12,3), to (4,3), curves to (2,5), runs to (2,19), and curves
                    // to (4,21). It then continues to (12,21), to (12,19), to (4,19), and back to
                    // (4,5).
                    moveTo(4.0f, 5.0f)
                    horizontalLineToRelative(8.0f)
                    verticalLineTo(3.0f)
                    horizontalLineTo(4.0f)
                    curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    verticalLineToRelative(14.0f)
                    curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    horizontalLineToRelative(8.0f)
                    verticalLineToRelative(-2.0f)
                    horizontalLineTo(4.0f)
                    verticalLineTo(5.0f)
                    close()
                }.nodes
                ImageVectorBuilder.addPath(builder, nodes, brush)
                // Same store-once pattern as the drop-down arrow: only a run that finds
                // SignOutIcons.logout empty builds and saves the vector.
                builder.build().also { SignOutIcons.logout = it }
            }
            // Both modifiers start from Modifier.Companion, not from the scope argument: the
            // icon's comes from c.i with 20.0f and the spacer's from c.m with 10.0f.
            val modifier = Modifier.Companion
            Icon(icon, null, c.i(modifier, 20.0f), 0L, composerImpl, 432, 8)
            Spacer(composerImpl, c.m(modifier, 10.0f))
            // The fourth slot, 0L in every other Text call here, receives ViewUtils.packInt(16),
            // and the first trailing number becomes 199680.
            Text(
                StringResources.stringResource(R.string.sign_out, composerImpl), null, 0L, ViewUtils.packInt(16),
                FontWeight.Emphasis, NunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                199680, 0, 130966
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Same PrimaryBlue, emphasis weight and trailing numbers as updateButton, with R.string.save.
     */
    @JvmStatic
    fun saveButton(scope: ModifierWeights, composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 17) != 16) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.save, composerImpl), null, PrimaryBlue, 0L,
                FontWeight.Emphasis, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0, 131034
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Identical body to cancelButton: R.string.cancel in SecondaryText with trailing numbers 0, 0,
     * 131066.
     */
    @JvmStatic
    fun cancelText(scope: ModifierWeights, composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 17) != 16) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.cancel, composerImpl), null, SecondaryText, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    /**
     * Shows R.string.cancel with no color passed, unlike cancelButton and cancelText, under the
     * same 17-mask skip test.
     */
    @JvmStatic
    fun cancelDefault(scope: ModifierWeights, composer: ComposerScope, changed: Int) {
        val shouldRun = if ((changed and 17) != 16) true else false
        val forceFlag = changed and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Text(
                StringResources.stringResource(R.string.cancel, composerImpl), null, 0L, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
