/*
 * Turns one pending delivery into a no-argument callback that passes its id, user id and item type
 * to the view model's deliverItem.
 */
package com.quavenia.steprize.ui.admin

import com.quavenia.steprize.ui.profile.AdminPanelViewModel
import com.quavenia.steprize.ui.profile.PendingDelivery

internal class DeliverItemAction(
    private val adminPanelViewModel: AdminPanelViewModel,
    private val delivery: PendingDelivery,
) : () -> Unit {
    override fun invoke() {
        (adminPanelViewModel::deliverItem)(delivery.id, delivery.userId, delivery.itemType)
    }
}
