package com.quavenia.steprize.core.designsystem.theme

import androidx.compose.ui.graphics.Color

val PrimaryBlue = Color(0xFF2563EB)
val DarkBlue = Color(0xFF1E3A8A)
val BlueGradientStart = Color(0xFF3B82F6)
val BlueGradientEnd = Color(0xFF1D4ED8)
val NeonPink = Color(0xFFEC4899)
val PrimaryText = Color(0xFF111827)
val SecondaryText = Color(0xFF6B7280)
val QuietText = Color(0xFF9CA3AF)
val MainBackground = Color(0xFFF4F6FB)
val CardBackground = Color(0xFFFFFFFF)
val CardBorder = Color(0xFFD1D5DB)
val DividerBorder = Color(0xFFE5E7EB)
val NeutralWhite = Color(0xFFFFFFFF)
val ShadowBlack = Color(0x33000000)

@get:JvmName("primaryBlue") val primaryBlue get() = PrimaryBlue
@get:JvmName("primaryText") val primaryText get() = PrimaryText
@get:JvmName("secondaryText") val secondaryText get() = SecondaryText
@get:JvmName("cardBackground") val cardBackground get() = CardBackground
@get:JvmName("dividerBorder") val dividerBorder get() = DividerBorder
@get:JvmName("neutralWhite") val neutralWhite get() = NeutralWhite
@get:JvmName("neonPink") val neonPink get() = NeonPink
@get:JvmName("mainBackground") val mainBackground get() = MainBackground
