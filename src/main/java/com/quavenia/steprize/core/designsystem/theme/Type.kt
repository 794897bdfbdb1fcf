package com.quavenia.steprize.core.designsystem.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.quavenia.steprize.core.designsystem.R

val NunitoFontFamily = FontFamily(Font(R.font.nunito))

@get:JvmName("nunitoFontFamily") val nunitoFontFamily get() = NunitoFontFamily
