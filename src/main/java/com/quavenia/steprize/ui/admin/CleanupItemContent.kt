/*
 * Renders one row of a lazy cleanup list as a bordered, rounded card with a label on the left and
 * a delete icon on the right. The row takes a label/target pair from the items list by index. A
 * tap anywhere on the row writes that target into the confirmTarget state, which the caller owns
 * and reads.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryText

// One cleanup entry: tapping the row marks its target for confirmation.
@Composable
fun LazyItemScope.CleanupItemContent(
    items: List<Pair<String, String>>,
    index: Int,
    confirmTarget: MutableState<String?>,
) {
    // index must lie within items or the lookup throws; the first value is shown and the second is
    // what a tap stores, e.g. ("A", "a") shows "A" and a tap sets confirmTarget to "a".
    val (label, target) = items[index]
    val itemModifier = Modifier.fillMaxWidth()
    val itemShape = RoundedCornerShape(12.dp)
    val cardColor = CardBackground
    val borderStroke = BorderStroke(
        1.dp,
        DividerBorder,
    )
    Surface(
        modifier = itemModifier,
        shape = itemShape,
        color = cardColor,
        border = borderStroke,
    ) {
        // Keying remember on target keeps one click lambda across recompositions and builds a new
        // one only when this row's target changes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(target) { { confirmTarget.value = target } })
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = label,
                color = PrimaryText,
                fontSize = 14.sp,
                fontFamily = NunitoFontFamily,
            )
            // The icon has no click handler of its own, so a tap on it is handled by the row's
            // clickable.
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = NeonPink,
            )
        }
    }
}
