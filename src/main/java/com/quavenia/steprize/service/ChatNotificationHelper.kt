/*
 * Posts a high-priority chat notification that, when tapped, reopens MainActivity with the chat id
 * as the "chat_id" extra. Each call builds a fresh messaging style from the sender name and
 * preview text. It posts under a new id from a shared counter, so notifications pile up rather
 * than replace one another.
 */
package com.quavenia.steprize.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.quavenia.steprize.MainActivity
import com.quavenia.steprize.core.designsystem.R
import java.util.concurrent.atomic.AtomicInteger
import androidx.core.app.NotificationCompat
import androidx.core.app.Person

object ChatNotificationHelper {

    private const val CHANNEL_ID = "steprize_alerts"
    /**
     * Atomic so that concurrent callers always get distinct ids; the first notification posted
     * uses 2001, because the value is incremented before it is returned.
     */
    private val notificationIdCounter = AtomicInteger(2000)

    fun showMessageNotification(
        context: Context,
        chatId: String,
        senderUsername: String,
        messagePreview: String
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity at the top of the task,
            // which then receives chat_id through onNewIntent instead of a new instance being
            // created.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("chat_id", chatId)
        }
        // The request code comes from chatId's hash, and FLAG_UPDATE_CURRENT refreshes the extras
        // of any pending intent already held for that chat.
        val pendingIntent = PendingIntent.getActivity(
            context, chatId.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_currency_coin)
            setContentTitle(senderUsername)
            setContentText(messagePreview)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setDefaults(Notification.DEFAULT_ALL)
            // All chat messages share one notification group
            setGroup("msg")
            val style = NotificationCompat.MessagingStyle(Person.Builder().apply {
                setName(senderUsername)
                setIcon(null)
                setUri(null)
                setKey(null)
                setBot(false)
                setImportant(false)
            }.build())
            val message = NotificationCompat.MessagingStyle.Message(messagePreview, System.currentTimeMillis(), Person.Builder().apply {
                setName(senderUsername)
                setIcon(null)
                setUri(null)
                setKey(null)
                setBot(false)
                setImportant(false)
            }.build())
            val messages = style.messages
            messages.add(message)
            // Keep at most 25 messages in the style
            if (messages.size > 25) {
                messages.removeAt(0)
            }
            setStyle(style)
        }.build()

        // Because the id changes on every call, an earlier notification for the same chat stays
        // visible next to the new one.
        notificationManager.notify(notificationIdCounter.incrementAndGet(), notification)
    }
}
