/*
 * Lays out the summary of one support thread as a column. The first row holds the user's name and
 * an unread-count badge. Below it come a preview of the latest message and, when the thread's
 * resolved flag is set, a resolved label. Every value is read directly from the passed thread, and
 * nothing is computed or stored.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.secondaryText

@Composable
internal fun SupportTicketContent(thread: SupportThread) {
    Column(
        modifier = Modifier.Companion.padding(14.dp),
    ) {
        // The name has weight 1, so it fills the row's leftover width and pushes the badge to the
        // end edge.
        Row(verticalAlignment = Alignment.Companion.CenterVertically) {
            Text(
                text = thread.userName,
                modifier = Modifier.Companion.weight(1f),
                fontSize = 15.sp,
                fontWeight = FontWeight.Companion.Bold,
                fontFamily = nunitoFontFamily,
            )
            // The badge appears only for a positive count: 3 unread shows "3", while 0 hides the
            // badge entirely.
            if (thread.unreadCount > 0L) {
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = primaryBlue,
                ) {
                    Text(
                        text = "${thread.unreadCount}",
                        fontSize = 12.sp,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.Companion.height(4.dp))
        // The preview is capped at two lines and ends in an ellipsis when the text is longer.
        Text(
            text = thread.lastMessage,
            color = secondaryText,
            fontSize = 13.sp,
            fontFamily = nunitoFontFamily,
            maxLines = 2,
            overflow = TextOverflow.Companion.Ellipsis,
        )
        if (thread.isResolved) {
            // A resolved thread gets a bold, localized label in a fixed color beneath the preview.
            Text(
                text = stringResource(R.string.admin_resolved),
                color = Color(0xFF065F46),
                fontSize = 11.sp,
                fontWeight = FontWeight.Companion.Bold,
            )
        }
    }
}
