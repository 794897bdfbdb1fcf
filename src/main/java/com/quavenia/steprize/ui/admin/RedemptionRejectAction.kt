/*
 * Binds a redemption and the view model into a no-argument callback that calls rejectRedemption
 * with only the redemption's id.
 */
package com.quavenia.steprize.ui.admin

import com.quavenia.steprize.core.model.Redemption
import com.quavenia.steprize.ui.profile.AdminPanelViewModel

internal class RedemptionRejectAction(
    private val adminPanelViewModel: AdminPanelViewModel,
    private val redemption: Redemption,
) : () -> Unit {
    override fun invoke() {
        (adminPanelViewModel::rejectRedemption)(redemption.id)
    }
}
