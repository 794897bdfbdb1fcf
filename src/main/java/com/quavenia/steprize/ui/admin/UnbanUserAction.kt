/*
 * Binds a view model and a user into a no-argument callback that, when invoked, unbans that user's
 * id.
 */
package com.quavenia.steprize.ui.admin

import com.quavenia.steprize.ui.profile.AdminPanelViewModel
import com.quavenia.steprize.ui.profile.AdminUser

internal class UnbanUserAction(
    private val adminPanelViewModel: AdminPanelViewModel,
    private val user: AdminUser,
) : () -> Unit {
    override operator fun invoke() {
        adminPanelViewModel.unbanUser(user.id)
    }
}
