/*
 * Holds three composable lambdas as properties of one object, each drawing a localized string
 * resource in the Nunito font family at a set size, weight and colour; two use a RowScope receiver
 * for Row-based content slots, and one takes no receiver.
 */
package com.quavenia.steprize.ui.partner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText

// Cached composable lambdas used by the partner screen.
object ComposableSingletons {

	/**
	 * As object properties, each lambda instance is created once and reused across recompositions.
	 */
	val backButtonLambda: @Composable RowScope.() -> Unit = {
		Text(
			stringResource(R.string.back_cd),
			color = PrimaryBlue,
			fontSize = 14.sp,
			fontWeight = FontWeight.Medium,
			fontFamily = NunitoFontFamily,
		)
	}

	val partnerJoinLambda: @Composable RowScope.() -> Unit = {
		Text(
			stringResource(R.string.partner_join),
			color = Color.White,
			fontSize = 14.sp,
			fontWeight = FontWeight.SemiBold,
			fontFamily = NunitoFontFamily,
		)
	}

	/**
	 * Unlike the other two, this has no RowScope receiver, so it fits a plain composable slot.
	 */
	val partnerTitleLambda: @Composable () -> Unit = {
		Text(
			stringResource(R.string.partner_title),
			color = PrimaryText,
			fontSize = 20.sp,
			fontWeight = FontWeight.SemiBold,
			fontFamily = NunitoFontFamily,
		)
	}
}
