/*
 * Maps a list index to the key that the given function returns for the user at that index.
 */
package com.quavenia.steprize.ui.admin

import com.quavenia.steprize.ui.profile.AdminUser

class NotificationItemKey(
    private val key: (item: AdminUser) -> Any,
    private val items: List<AdminUser>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
