/*
 * Draws one selectable user card, looking the user up by index and tying its checked state to a
 * shared set of selected user ids. Tapping anywhere on the card toggles the user's id in that set.
 * The inner row gets the same state object, so its checkbox toggles the same set and both stay in
 * step.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavenia.steprize.core.designsystem.theme.cardBackground
import com.quavenia.steprize.core.designsystem.theme.dividerBorder
import com.quavenia.steprize.ui.profile.AdminUser

@Composable
internal fun LazyItemScope.NotificationUserItemContent(
    items: List<AdminUser>,
    selectedUserIds: MutableState<Set<String>>,
    index: Int,
) {
    val user = items[index]
    // Membership is read once per composition, and the click handler below adds or removes the id
    // based on this value, not on a fresh lookup.
    val isChecked = user.id in selectedUserIds.value
    Surface(
        modifier = Modifier.fillMaxWidth()
            .clickable(
                onClick = {
                    val uid = user.id
                    selectedUserIds.value = if (isChecked) {
                        selectedUserIds.value - uid
                    } else {
                        selectedUserIds.value + uid
                    }
                }
            ),
        shape = RoundedCornerShape(8.dp),
        color = cardBackground,
        border = BorderStroke(1.dp, dividerBorder),
    ) { NotificationUserRowContent(isChecked, user, selectedUserIds) }
}
