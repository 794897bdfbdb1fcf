/*
 * Toggles one user's id in the shared selection set. It removes or adds the id based on the
 * isChecked value captured when the object was built, not the set's current contents.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.runtime.MutableState
import com.quavenia.steprize.ui.profile.AdminUser

private class NotificationUserSelectionToggle(
    val isChecked: Boolean,
    val user: AdminUser,
    val selectedUserIds: MutableState<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        selectedUserIds.value =
            if (isChecked) selectedUserIds.value - user.id else selectedUserIds.value + user.id
    }
}
