package com.quavenia.steprize.feature.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.core.database.entity.UserGiftBoxEntity
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily

/**
 * Card body for one gift box: a row with the title and status column on the left and the claim
 * button on the right.
 */
class GiftBoxCardContent(
    private val viewModel: InventoryViewModel,
    private val box: UserGiftBoxEntity,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.Companion
        Row(
            modifier.fillMaxWidth().padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 lets the column take the width left over by the button, so spaceBetween
            // pushes the button to the end.
            // Column node holding the title and status texts
            Column(modifier.weight(1f)) {
                Text(
                    stringResource(R.string.gift_box_title),
                    color = PrimaryText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )
                Spacer(modifier.height(2.dp))
                Text(
                    stringResource(R.string.gift_box_status_pending),
                    color = Color(0xFF92400E),
                    fontSize = 12.sp,
                    fontFamily = NunitoFontFamily,
                )
            }
            // The column content ends here, so the button below is a sibling of the column inside
            // the row.
            // A new UseGiftBoxAction is built only when viewModel or box changes; otherwise the
            // earlier instance is passed on unchanged.
            val onClaim = remember(viewModel, box) { UseGiftBoxAction(viewModel, box) }
            Button(
                onClick = onClaim,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryBlue),
                content = ComposableSingletons.InventoryScreenLambdas.giftBoxClaimButton,
            )
        }
    }
}
