/*
 * Draws the inside of one chat bubble: every attached image stacked in list order, then the text
 * if it has any non-whitespace characters, then a small hour-and-minute timestamp. The caller
 * chooses the text color, and the timestamp reuses that color at reduced opacity.
 */
package com.quavenia.steprize.ui.admin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.model.SupportMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun MessageBubbleContent(message: SupportMessage, textColor: Color) {
    // The fixed 280dp width gives every bubble the same width, whatever the text length, and
    // images fill that width.
    Column(
        modifier = Modifier.Companion
            .padding(horizontal = 14.dp, vertical = 10.dp)
            .width(280.dp),
    ) {
        // Show images if present
        if (message.images.isNotEmpty()) {
            for (imageUrl in message.images) {
                // Each image is cropped to the full width with rounded corners and 4dp of space
                // below it, and it has no content description.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(bottom = 4.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Companion.Crop,
                )
            }
        }

        // Show text if not blank
        if (!message.text.isBlank()) {
            // Empty or whitespace-only text is skipped, so an image-only message shows just its
            // images and the time.
            Text(
                text = message.text,
                color = textColor,
                fontSize = 14.sp,
                fontFamily = nunitoFontFamily,
            )
        }

        Spacer(modifier = Modifier.Companion.height(2.dp))

        // Timestamp
        val time = SimpleDateFormat("HH:mm", Locale.getDefault())
            .format(Date(message.createdAt))
        // createdAt is read as milliseconds since the epoch and formatted on a 24-hour clock in
        // the device's time zone, so a message sent at 3:07 PM local time shows 15:07.
        Text(
            text = time,
            color = textColor.copy(alpha = 0.6f),
            fontSize = 10.sp,
            fontFamily = nunitoFontFamily,
        )
    }
}
