/*
 * Produces the per-index content for a lazy list of support messages. Each message is drawn as a
 * chat bubble whose colors, corner shape and side depend on whether an agent sent it.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavenia.steprize.core.designsystem.theme.cardBackground
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.core.designsystem.theme.primaryText
import com.quavenia.steprize.core.model.SupportMessage

/**
 * An agent message gets a primary-blue bubble with white text and a 4dp bottom-end corner, and
 * sits at the end. Any other message uses the card color, primary text and a 4dp bottom-start
 * corner, and sits at the start. This puts the small corner on the sender's side.
 */
internal fun ThreadDetailItem(
    page: List<SupportMessage>,
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val message = page[index]

    val fromAgent = message.isFromAgent
    val bubbleBg = if (fromAgent) primaryBlue else cardBackground
    val textColor = if (fromAgent) Color.Companion.White else primaryText
    val shape = if (fromAgent) RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp)
    else RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp)

    val mod = Modifier.Companion.fillMaxWidth()

    // Agent messages are aligned to the end, user messages to the start
    Box(
        modifier = mod,
        contentAlignment = if (fromAgent) Alignment.Companion.CenterEnd else Alignment.Companion.CenterStart,
    ) {
        Surface(
            shape = shape,
            color = bubbleBg,
            shadowElevation = 1.dp,
        ) {
            MessageBubbleContent(message, textColor)
        }
    }
}
