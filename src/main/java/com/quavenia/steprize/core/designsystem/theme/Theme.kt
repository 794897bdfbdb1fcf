package com.quavenia.steprize.core.designsystem.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val SteprizeColorScheme = lightColorScheme(
    primary = PrimaryBlue,
    onPrimary = NeutralWhite,
    secondary = NeonPink,
    onSecondary = NeutralWhite,
    tertiary = DarkBlue,
    background = MainBackground,
    onBackground = PrimaryText,
    surface = CardBackground,
    onSurface = PrimaryText,
    onSurfaceVariant = SecondaryText,
    outline = CardBorder,
    outlineVariant = DividerBorder,
    error = NeonPink,
)

@Composable
fun SteprizeTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = SteprizeColorScheme, content = content)
}
