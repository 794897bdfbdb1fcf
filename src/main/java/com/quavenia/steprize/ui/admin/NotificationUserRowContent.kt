/*
 * Lays out one user row with a checkbox, the user's name and a coin and level line, and admin and
 * banned badges pushed to the right end. The checkbox writes to the selected-id set it shares with
 * the enclosing card, so the card and the checkbox both toggle selection.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.primaryText
import com.quavenia.steprize.core.designsystem.theme.secondaryText
import com.quavenia.steprize.ui.profile.AdminUser

/* ── 유저 행 ── */
@Composable
internal fun NotificationUserRowContent(isChecked: Boolean, user: AdminUser, selectedUserIds: MutableState<Set<String>>) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The new value passed to onCheckedChange is not used; the set is flipped from isChecked
        // instead, so a checked user's id is removed and an unchecked user's id is added.
        Checkbox(
            checked = isChecked,
            onCheckedChange = {
                val uid = user.id
                selectedUserIds.value = if (isChecked) selectedUserIds.value - uid
                                        else selectedUserIds.value + uid
            },
            colors = CheckboxDefaults.colors(checkedColor = primaryBlue),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Column {
            // A null username falls back to a localized unknown-user string.
            Text(
                text = user.username ?: stringResource(R.string.admin_unknown_user),
                color = primaryText,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = nunitoFontFamily,
            )
            // toInt drops any fractional part of the balance, so 12.9 becomes 12. The level is
            // formatted through a string resource rather than placed inline.
            Text(
                text = "🪙 ${user.coinBalance.toInt()}  ⭐ ${stringResource(R.string.admin_level_compact, user.level)}",
                color = secondaryText,
                fontSize = 11.sp,
                fontFamily = nunitoFontFamily,
            )
        }
        // The weighted spacer takes all leftover width, which pushes the badges to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // Both badges can show at once, with the admin badge first.
        if (user.isAdmin) Text(text = "👑", fontSize = 12.sp)
        if (user.isBanned) Text(text = "🚫", fontSize = 12.sp)
    }
}
