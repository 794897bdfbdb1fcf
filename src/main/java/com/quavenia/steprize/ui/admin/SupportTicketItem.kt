/*
 * Builds the per-index row content for a lazy list of support threads, turning each thread into a
 * clickable bordered card around its summary.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavenia.steprize.core.designsystem.theme.cardBackground
import com.quavenia.steprize.core.designsystem.theme.dividerBorder
import com.quavenia.steprize.core.designsystem.theme.primaryBlue

/**
 * The returned lambda looks up page[index], so the list must report page.size items, and a click
 * passes that thread to onSelectThread. A thread with unread messages gets a faint primary-blue
 * border instead of the divider color.
 */
internal fun SupportTicketItem(
    page: List<SupportThread>,
    onSelectThread: (SupportThread) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val thread = page[index]
    val mod = Modifier.Companion.fillMaxWidth()
    Surface(
        modifier = mod.clickable { onSelectThread(thread) },
        shape = RoundedCornerShape(16.dp),
        color = cardBackground,
        border = BorderStroke(
            width = 1.dp,
            color = if (thread.unreadCount > 0L) primaryBlue.copy(alpha = 0.3f)
            else dividerBorder
        ),
    ) {
        SupportTicketContent(thread)
    }
}
