package com.quavenia.steprize.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText

/**
 * The user's level and lifetime steps, opened from the top bar's level chip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LevelBottomSheet(level: Int, totalSteps: Long, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            Text(
                text = stringResource(R.string.level_badge, level),
                color = PrimaryBlue,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = NunitoFontFamily,
            )
            Text(
                text = stringResource(R.string.total_steps),
                color = SecondaryText,
                fontFamily = NunitoFontFamily,
                modifier = Modifier.padding(top = 12.dp),
            )
            Text(text = "%,d".format(totalSteps), color = PrimaryText, fontSize = 20.sp, fontFamily = NunitoFontFamily)
        }
    }
}
