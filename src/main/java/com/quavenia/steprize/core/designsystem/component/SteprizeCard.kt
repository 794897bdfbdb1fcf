/*
 * Wraps content in a rounded surface with a shadow, a border and a 16dp inner padding. The border
 * is always present: a blue gradient when bordered is set, otherwise a flat divider color, with
 * borderWidth used in both cases. Shadow, border, clip, background and padding are applied in that
 * order on a single Box.
 */
package com.quavenia.steprize.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.DarkBlue
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.ShadowBlack

/**
 * Standard card surface.
 *
 * @param bordered When true, renders a thin PrimaryBlue → DarkBlue gradient border around the card.
 * @param borderWidth Width of the card border.
 * @param elevation Elevation of the card shadow.
 */
@Composable
fun SteprizeCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(20.dp),
    backgroundColor: Color = CardBackground,
    bordered: Boolean = false,
    borderWidth: Dp = 1.dp,
    elevation: Dp = 8.dp,
    content: @Composable BoxScope.() -> Unit,
) {

    // borderWidth applies to both branches, so turning off bordered changes only the border's
    // color, not its thickness.
    val borderMod = if (bordered) {
        Modifier.border(
            borderWidth,
            Brush.linearGradient(listOf(PrimaryBlue, DarkBlue)),
            shape,
        )
    } else {
        Modifier.border(borderWidth, DividerBorder, shape)
    }

    // Padding comes last, so the background fills the whole shape while the content is inset 16dp.
    // The shadow is applied before clip so it is drawn outside the shape instead of being cut off.
    Box(
        modifier = modifier
            .shadow(
                elevation = elevation,
                shape = shape,
                ambientColor = ShadowBlack,
                spotColor = ShadowBlack,
            )
            .then(borderMod)
            .clip(shape)
            .background(backgroundColor)
            .padding(16.dp),
    ) {
        // Content runs in BoxScope, so children can use align within the padded area.
        content()
    }
}
