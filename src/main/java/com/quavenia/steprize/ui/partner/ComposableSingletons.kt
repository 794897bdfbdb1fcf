package com.quavenia.steprize.ui.partner

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.primaryText
import unnamed.aj0
import unnamed.be0
import unnamed.do1
import unnamed.e94
import unnamed.mo4
import unnamed.o55
import unnamed.ti0
import unnamed.vr5
import unnamed.zg0

// Cached composable lambdas used by the partner screen.
object ComposableSingletons {

	/**
	 * Built once when the object is first initialised, so every use shares this one instance.
	 */
	val backButtonLambda: Function3<*, *, *, *> =
		zg0(444388153, backButtonBlock(), false)

	/**
	 * The first argument is ignored; only the composer and change flags reach the body.
	 */
	private fun backButtonBlock(): (e94, ti0, Int) -> Unit = { _, composer, changed ->
		backButtonBody(composer, changed)
	}

	val partnerJoinLambda: Function3<*, *, *, *> =
		zg0(1191801936, partnerJoinBlock(), false)

	private fun partnerJoinBlock(): (e94, ti0, Int) -> Unit = { _, composer, changed ->
		partnerJoinBody(composer, changed)
	}

	/**
	 * Takes only composer and flags, unlike the two lambdas above, which also take a leading
	 * argument.
	 */
	val partnerTitleLambda: Function2<*, *, *> =
		zg0(-1310523048, partnerTitleBlock(), false)

	private fun partnerTitleBlock(): (ti0, Int) -> Unit = { composer, changed -> partnerTitleBody(composer, changed) }

	private fun backButtonBody(composer: ti0, changed: Int) {
		// A composer that is not an aj0 throws ClassCastException here.
		val composerImpl = composer as aj0
		// Skips the content when nothing has changed since the last composition.
		if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
			o55.b(
				vr5.n(R.string.back_cd, composerImpl),
				null,
				primaryBlue,
				mo4.i(14),
				do1.h,
				nunitoFontFamily,
				0L, null, 0L, 0, false, 0, 0, null,
				composerImpl, 199680, 0, 130962,
			)
		} else {
			com.quavenia.steprize.R()
		}
	}

	private fun partnerJoinBody(composer: ti0, changed: Int) {
		val composerImpl = composer as aj0
		if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
			o55.b(
				vr5.n(R.string.partner_join, composerImpl),
				null,
				be0.f,
				mo4.i(14),
				do1.i,
				nunitoFontFamily,
				0L, null, 0L, 0, false, 0, 0, null,
				composerImpl, 200064, 0, 130962,
			)
		} else {
			com.quavenia.steprize.R()
		}
	}

	private fun partnerTitleBody(composer: ti0, changed: Int) {
		val composerImpl = composer as aj0
		// Tests mask 3 against 2, unlike the 0x11 against 16 test in the three-argument bodies
		// above.
		if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
			o55.b(
				vr5.n(R.string.partner_title, composerImpl),
				null,
				primaryText,
				mo4.i(20),
				do1.i,
				nunitoFontFamily,
				0L, null, 0L, 0, false, 0, 0, null,
				composerImpl, 199680, 0, 130962,
			)
		} else {
			com.quavenia.steprize.R()
		}
	}
}
