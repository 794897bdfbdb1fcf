/*
 * Maps a list index to the content type that the given function returns for the user at that
 * index; an out-of-range index throws.
 */
package com.quavenia.steprize.ui.admin

import com.quavenia.steprize.ui.profile.AdminUser

class NotificationItemContentType(
    private val contentType: (item: AdminUser) -> Any?,
    private val items: List<AdminUser>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
