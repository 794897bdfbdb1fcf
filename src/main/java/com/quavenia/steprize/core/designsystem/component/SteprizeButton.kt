/*
 * Draws a tappable, rounded button whose fill, border, shadow, ripple and text color are each
 * picked from the enabled, loading and primary flags. Each look is built as its own modifier and
 * then chained onto one Box in a fixed order. The Box shows either a small spinner or the caller's
 * row content under a provided text style. While loading, or when disabled, no click handler is
 * attached, so taps do nothing.
 */
package com.quavenia.steprize.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quavenia.steprize.core.designsystem.theme.BlueGradientEnd
import com.quavenia.steprize.core.designsystem.theme.BlueGradientStart
import com.quavenia.steprize.core.designsystem.theme.NeutralWhite
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.designsystem.theme.ShadowBlack
import com.quavenia.steprize.core.designsystem.theme.SteprizeTheme

/**
 * Primary action button — gradient, rounded corners.
 *
 * @param primary When true, renders a white button with a colored border.
 * @param gradient Optional custom gradient brush applied when enabled and not loading.
 */
@Composable
fun SteprizeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    primary: Boolean = false,
    gradient: Brush? = null,
    shape: Shape = RoundedCornerShape(12.dp),
    content: @Composable RowScope.() -> Unit,
) {
    val buttonShape = shape
    // Remembered so the same interaction source survives recompositions and the ripple keeps
    // tracking an in-progress press.
    val interactionSource = remember { MutableInteractionSource() }
    // Click handling and ripple exist only in the idle enabled state. The ripple is blue on the
    // white primary button and white on the filled one, so it stays visible against either
    // background.
    val clickMod = if (enabled && !loading) {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(color = if (primary) PrimaryBlue else NeutralWhite),
            onClick = onClick,
        )
    } else {
        Modifier
    }

    // Primary is checked first, so a primary button stays white even when disabled or loading, and
    // the gradient argument is ignored. For example, enabled=true, loading=true, primary=false
    // gives the 30% gray fill.
    val bgMod = when {
        primary -> Modifier.background(Color.White)
        enabled && !loading -> Modifier.background(
            gradient ?: Brush.horizontalGradient(
                listOf(BlueGradientStart, BlueGradientEnd),
            ),
        )
        else -> Modifier.background(Color.Gray.copy(alpha = 0.3f))
    }

    // A primary button that is loading but enabled keeps its blue border. Any disabled button,
    // primary or not, gets the faded border, and an enabled non-primary button gets none.
    val borderMod = when {
        primary && enabled  -> Modifier.border(1.5.dp, PrimaryBlue, buttonShape)
        !enabled            -> Modifier.border(1.5.dp, SecondaryText.copy(alpha = 0.5f), buttonShape)
        else                -> Modifier
    }
    // Only the enabled, idle, filled button is raised; loading drops the shadow along with the
    // gradient.
    val shadowMod = if (enabled && !primary && !loading) {
        Modifier.shadow(
            elevation = 8.dp,
            shape = buttonShape,
            spotColor = ShadowBlack,
        )
    } else Modifier

    // Shadow and border come before clip, so the clip does not cut them off. The fill comes after
    // clip so it follows the rounded shape, and clickable follows clip so the ripple stays inside
    // it. The 48dp minimum height holds even for short content.
    Box(
        modifier = modifier
            .then(shadowMod)
            .then(borderMod)
            .clip(buttonShape)
            .then(bgMod)
            .then(clickMod)
            .heightIn(min = 48.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Loading swaps out the content entirely rather than overlaying it.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = if (primary) PrimaryBlue else NeutralWhite,
                strokeWidth = 2.dp,
            )
        } else {
            Row(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // Text in content inherits this style unless it sets its own. The color order
                // mirrors the border rule: primary and enabled gives blue, enabled gives white,
                // disabled gives the secondary color. Loading never reaches here.
                ProvideTextStyle(
                    TextStyle(
                        color = when {
                            primary && enabled -> PrimaryBlue
                            enabled            -> NeutralWhite
                            else               -> SecondaryText
                        },
                        fontWeight = FontWeight.Bold,
                        fontFamily = NunitoFontFamily,
                    ),
                ) {
                    content()
                }
            }
        }
    }
}

@Preview
@Composable
fun SteprizeButtonPreview() {
    // Runs the sample inside the app theme so theme values resolve in the preview.
    SteprizeTheme(content = ComposableSingletons.SteprizeButtonKt.buttonSample)
}
