/*
 * Admin dashboard tabs in declaration order, each holding the string resource for its label.
 */
package com.quavenia.steprize.ui.admin

import androidx.annotation.StringRes
import com.quavenia.steprize.R

enum class AdminTab(@StringRes val labelResId: Int) {
    SUPPORT(R.string.admin_tab_support),
    REDEMPTIONS(R.string.admin_tab_redemptions),
    ANALYTICS(R.string.admin_tab_analytics),
    USERS(R.string.admin_tab_users),
    /**
     * This label's resource name differs from the constant's name.
     */
    NOTIFICATIONS(R.string.admin_tab_send_notification),
    CLEANUP(R.string.admin_tab_cleanup),
}
