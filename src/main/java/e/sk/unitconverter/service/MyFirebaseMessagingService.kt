/*
 * Receives Firebase Cloud Messaging callbacks and turns notification payloads into local
 * notifications that open DashboardActivity. onMessageReceived logs the sender and any data
 * payload. It calls showNotification only when both the title and the body are non-empty, so
 * data-only messages are logged but never shown. showNotification ensures the channel exists on
 * Android O and later, builds the content PendingIntent and a notification whose small icon
 * depends on the OS version, then posts it. The channel ID string resource is shared by
 * createChannel and the builder, so the two must stay in step.
 */
package e.sk.unitconverter.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import e.sk.unitconverter.ui.activities.DashboardActivity
import app.dialog.isAndroidS
import app.resources.AppDrawables
import app.resources.ColorRes
import app.resources.NotificationDrawables
import app.resources.StringResources
import app.core.IdGenerator
import app.units.AppLogger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.logError("MyFirebaseMsgService", "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            AppLogger.logError("MyFirebaseMsgService", "Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            val title = it.title
            val body = it.body
            // A message with a title but no body, or a body but no title, shows nothing.
            // Exceptions from building or posting are logged rather than thrown out of the service
            // callback.
            if (!title.isNullOrEmpty() && !body.isNullOrEmpty()) {
                try {
                    showNotification(it.title!!, it.body!!)
                } catch (e: Exception) {
                    AppLogger.logException("MyFirebaseMsgService", e)
                }
            }
        }
    }

    /**
     * New registration tokens are received here but not stored or sent anywhere.
     */
    override fun onNewToken(token: String) {

    }


    /**
     * This runs before every notification. On Android O and later, creating a channel whose ID
     * already exists keeps the user-visible settings it already had. Because of that, changing the
     * options below does not affect devices that already have the channel.
     */
    private fun createChannel(notificationManager: NotificationManager, channelId: String) {
        val importance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            NotificationCompat.PRIORITY_DEFAULT
        }

        // create android channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's display name uses the same string resource as its ID.
            val notificationChannel = NotificationChannel(
                channelId, getString(StringResources.notificationChannelId), importance
            )
            // Configure the notification channel.
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.vibrationPattern = longArrayOf(700)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    @SuppressLint("MissingPermission")
    private fun showNotification(title: String, body: String) {
        val notificationManager =
            (getSystemService(NOTIFICATION_SERVICE)) as NotificationManager

        // The same ID is passed to createChannel and to the builder, so the notification lands on
        // the channel configured there.
        val channelId = getString(StringResources.notificationChannelId)
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Since android Oreo notification channel is needed.
        createChannel(notificationManager, channelId)

        // Create an explicit intent for an Activity in your app
        val intent = Intent(this, DashboardActivity::class.java)
        // If DashboardActivity is already in the task, the activities above it are cleared and
        // that instance is brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // From Android S on, PendingIntent needs an explicit mutability flag. Both branches use
        // request code 0 with the same intent, so they reuse a single PendingIntent slot.
        val pendingIntent = if (isAndroidS()) {
            PendingIntent.getActivity(
                this, 0 /* Request code */, intent,
                PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, 0 /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notification = NotificationCompat.Builder(this, channelId)
            .setChannelId(channelId)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    applicationContext.resources,
                    AppDrawables.appIcon
                )
            )
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(defaultSoundUri)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)
            .apply {
                // Android 13 and later get the notification icon tinted with the accent colour.
                // Older versions get the legacy icon and no colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    setSmallIcon(NotificationDrawables.notificationIcon)
                    this.setColor(
                        ContextCompat.getColor(
                            this@MyFirebaseMessagingService,
                            ColorRes.accent
                        )
                    )
                } else {
                    this.setSmallIcon(NotificationDrawables.legacyIcon)
                }
            }

        // Each post uses the ID from IdGenerator. A new ID adds a separate notification, while a
        // repeated ID replaces the one shown earlier.
        notificationManager.notify(IdGenerator.Companion.next(), notification.build())
    }
}
