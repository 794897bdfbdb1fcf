package com.quavenia.steprize.ui.admin

import androidx.compose.runtime.MutableState
import com.quavenia.steprize.ui.profile.AdminUser

/**
 * Captures isChecked at creation, so it must be rebuilt whenever the selection changes to toggle
 * correctly.
 */
private class NotificationUserCheckedChange(
    val isChecked: Boolean,
    val user: AdminUser,
    val selectedUserIds: MutableState<Set<String>>,
) : (Boolean) -> Unit {
    // The new checkbox value is ignored; the current selection state decides the toggle.
    override fun invoke(checked: Boolean) {
        selectedUserIds.value =
            if (isChecked) selectedUserIds.value - user.id else selectedUserIds.value + user.id
    }
}
