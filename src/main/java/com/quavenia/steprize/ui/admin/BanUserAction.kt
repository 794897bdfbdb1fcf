/*
 * Binds a view model and a user into a no-argument callback that, when invoked, bans that user's
 * id.
 */
package com.quavenia.steprize.ui.admin

import com.quavenia.steprize.ui.profile.AdminPanelViewModel
import com.quavenia.steprize.ui.profile.AdminUser

internal class BanUserAction(
    private val adminPanelViewModel: AdminPanelViewModel,
    private val user: AdminUser,
) : () -> Unit {
    override operator fun invoke() {
        adminPanelViewModel.banUser(user.id)
    }
}
