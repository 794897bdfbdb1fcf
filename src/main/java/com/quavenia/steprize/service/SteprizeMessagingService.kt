/*
 * Turns Firebase Cloud Messaging pushes into Android notifications and stores each new device
 * token on the signed-in user's Supabase "profiles" row. onMessageReceived reads the data map,
 * builds a title and body from string resources or payload fields according to "type", and passes
 * them to showNotification, which opens MainActivity with routing extras, or to
 * showUpdateNotification, which can open a download URL. Both display methods share the companion
 * counter: they read it for the PendingIntent request code, then increment it for the notification
 * id. onNewToken keeps the token and saves it in the background.
 */
package com.quavenia.steprize.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quavenia.steprize.MainActivity
import com.quavenia.steprize.R
import com.quavenia.steprize.SteprizeApplication
import dagger.hilt.android.EntryPointAccessors
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.from
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SteprizeMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * This counter lives in the companion, so it is shared by every instance in the process.
         * Each post reads the value as the request code and then uses the incremented value as the
         * id. For example, 1000 gives request code 1000 and notification 1001, then 1001 and 1002,
         * so each notification gets its own PendingIntent.
         */
        private val notificationIdCounter = AtomicInteger(1000)
        private var lastToken: String? = null
    }

    private fun saveTokenToSupabase(token: String) {
        try {
            val entryPoint = EntryPointAccessors.fromApplication(
                this,
                SteprizeApplication.ApplicationEntryPoint::class.java
            )
            val client = entryPoint.supabaseClient()
            // Without a signed-in user the token is not stored, and nothing here retries the save.
            val userId = client.auth.currentUserOrNull()?.id ?: return
            // The upsert runs on the IO dispatcher, so onNewToken returns without waiting for the
            // network call, and failures are only logged.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Writes one row keyed by the user's id, carrying the new token.
                    client.from("profiles").upsert(listOf(mapOf("id" to userId, "fcm_token" to token)))
                    Timber.d("FCM token saved to Supabase")
                } catch (e: Exception) {
                    Timber.e("Failed to save FCM token")
                }
            }
        } catch (_: Exception) {
            // Covers a failure to get the entry point, client or current user; it is logged and
            // not rethrown.
            Timber.e("Failed to get EntryPoint for FCM token save")
        }
    }

    private fun showNotification(title: String, message: String, type: String?, referenceId: String?, action: String? = null) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(this, MainActivity::class.java).apply {
            // With these flags an existing MainActivity is brought forward and given the intent,
            // rather than a new copy being stacked on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Routing extras are added only when both the type and the reference id are present;
            // the action is added only alongside them. Fallback notifications therefore just open
            // the app.
            if (type != null && referenceId != null) {
                putExtra("notification_type", type)
                putExtra("reference_id", referenceId)
                if (action != null) {
                    putExtra("notification_action", action)
                }
            }
        }

        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationIdCounter.get(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // On Android 8 and later, the post is dropped unless a channel with this id has been
        // created.
        val notification = NotificationCompat.Builder(this, "steprize_alerts")
            .setSmallIcon(com.quavenia.steprize.core.designsystem.R.drawable.ic_currency_coin)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .build()

        notificationManager.notify(notificationIdCounter.incrementAndGet(), notification)
    }

    private fun showUpdateNotification(title: String, message: String, apkUrl: String?) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // With apk_url, tapping opens that address in whatever app handles ACTION_VIEW. NEW_TASK
        // is needed because the start comes from outside an activity.
        val intent = if (apkUrl != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else {
            Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }

        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationIdCounter.get(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, "steprize_alerts")
            .setSmallIcon(com.quavenia.steprize.core.designsystem.R.drawable.ic_currency_coin)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .build()

        notificationManager.notify(notificationIdCounter.incrementAndGet(), notification)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages that carry data are dispatched by their "type". Messages without data fall
        // through to the notification-payload branch.
        if (remoteMessage.data.isNotEmpty()) {
            val type = remoteMessage.data["type"]
            val action = remoteMessage.data["action"]
            val senderName = remoteMessage.data["sender_name"]
            val referenceId = remoteMessage.data["reference_id"]
            val messageText = remoteMessage.data["message_text"]

            when (type) {
                "chat_message" -> {
                    // The title resource is formatted with the sender name, or with the
                    // unknown-user string when none was sent.
                    val title = getString(R.string.notif_chat_message_title).format(senderName ?: getString(R.string.unknown_user))
                    val message = getString(R.string.notif_chat_message_body)
                    showNotification(title, message, type, referenceId, action)
                }
                "update_available" -> {
                    val title = remoteMessage.data["notification_title"]
                        ?: getString(R.string.new_update_available_title)
                    // Payload title and body win. Otherwise the resource is filled with
                    // version_name, using an empty string if that is missing.
                    val message = remoteMessage.data["notification_body"]
                        ?: getString(R.string.new_update_available_body, remoteMessage.data["version_name"] ?: "")
                    val apkUrl = remoteMessage.data["apk_url"]
                    showUpdateNotification(title, message, apkUrl)
                }
                "support_message" -> {
                    val title: String
                    val message: String
                    // Admin replies use fixed texts. Other support messages show the sender and
                    // the message text, falling back to the default body when that text is blank.
                    if (action == "admin_reply") {
                        title = getString(R.string.notif_support_admin_reply_title)
                        message = getString(R.string.notif_support_admin_reply_body)
                    } else {
                        title = getString(R.string.notif_support_new_message_title).format(senderName ?: getString(R.string.unknown_user))
                        message = messageText?.takeIf { it.isNotBlank() } ?: getString(R.string.notif_support_new_message_body)
                    }
                    showNotification(title, message, type, referenceId, action)
                }
                // Data without a type is shown only if a notification block is also present, and
                // it carries no routing extras.
                null -> {
                    // No type: use notification payload fallback
                    remoteMessage.notification?.let {
                        val title = it.title ?: getString(R.string.app_name)
                        val message = it.body ?: ""
                        showNotification(title, message, null, null)
                    }
                }
                else -> {
                    // Unknown types still pass type, reference id and action through, so
                    // MainActivity receives them, while the title is the app name.
                    val title = getString(R.string.app_name)
                    val message = remoteMessage.notification?.body ?: ""
                    showNotification(title, message, type, referenceId, action)
                }
            }
        } else {
            // Notification-only payload
            remoteMessage.notification?.let {
                val title = it.title ?: getString(R.string.app_name)
                val message = it.body ?: ""
                showNotification(title, message, null, null)
            }
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("New FCM token received")
        // The token is kept in the companion for the life of the process.
        lastToken = token
        saveTokenToSupabase(token)
    }
}
