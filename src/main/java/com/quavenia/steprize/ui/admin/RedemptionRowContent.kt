/*
 * Renders one redemption card with the item name and coin cost on the left and approve and reject
 * buttons on the right. Each button's click handler is an action object holding the view model and
 * the redemption. Each object is remembered against both of them, so the same handler instance is
 * reused across recompositions until either one changes.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.secondaryText
import com.quavenia.steprize.core.model.Redemption
import com.quavenia.steprize.ui.profile.AdminPanelViewModel

/* ── Components ── */

@Composable
internal fun RedemptionRowContent(
    redemption: Redemption,
    adminPanelViewModel: AdminPanelViewModel,
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column the width left after the buttons are measured, so a
            // long item name stays within that space instead of pushing the buttons out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = redemption.itemName,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = nunitoFontFamily,
                )
                // The cost is converted with toInt before formatting, which drops any fraction, so
                // 99.5 prints as 99.
                Text(
                    text = stringResource(R.string.admin_coins_format, redemption.coinCost.toInt()),
                    color = secondaryText,
                    fontSize = 12.sp,
                    fontFamily = nunitoFontFamily,
                )
            }
            Row {
                Button(
                    onClick = remember(adminPanelViewModel, redemption) {
                        RedemptionApproveAction(adminPanelViewModel, redemption)
                    },
                ) {
                    // The icons have no content description, so the buttons have no text label for
                    // accessibility services.
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
                // Reject uses the same remember keys as approve, so both handlers are rebuilt
                // together when the redemption or the view model changes.
                Button(
                    onClick = remember(adminPanelViewModel, redemption) {
                        RedemptionRejectAction(adminPanelViewModel, redemption)
                    },
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }
}
