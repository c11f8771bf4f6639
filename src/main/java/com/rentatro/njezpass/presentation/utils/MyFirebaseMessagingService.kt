/*
 * Shows Firebase push messages as system notifications and keeps the latest refreshed token in the
 * application's deviceId. A message's notification payload is read first. The data map's "title"
 * and "body" keys are used only when there is no notification payload. Each shown message makes
 * sure the high-importance channel exists, then posts a notification that opens
 * NotificationActivity.
 */
package com.rentatro.njezpass.presentation.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.NJEZPassApplication
import com.rentatro.njezpass.presentation.common.NotificationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    val channelName = "NJ E-ZPass Notifications"
    val channelId = "nj_ezpass"

    override fun onMessageReceived(message: RemoteMessage) {
        // When a notification payload is present, the data payload is never read, even if it
        // carries a title and body. A message missing either its title or its body shows nothing.
        if (message.notification != null) {
            val title = message.notification?.title
            val body = message.notification?.body
            if (title != null && body != null) {
                showNotification(title, body)
            }
        } else if (message.data.isNotEmpty()) {
            val body = message.data["body"]
            val title = message.data["title"]
            if (body != null && title != null) {
                showNotification(title, body)
            }
        }
    }


    override fun onNewToken(refreshedToken: String) {
        // An empty token leaves the previously stored deviceId in place.
        if (refreshedToken.isNotEmpty()) {
            NJEZPassApplication.deviceId = refreshedToken
        }
    }

    fun showNotification(title: String, description: String) {
        val intent = Intent(this, NotificationActivity::class.java)
        // Request code 0 and FLAG_UPDATE_CURRENT make every notification share one PendingIntent,
        // so each tap opens NotificationActivity with no extras.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The later setChannelId call replaces the channelName passed here, so the notification
        // goes to the "nj_ezpass" channel.
        val notificationBuilder = NotificationCompat.Builder(application, channelName)
            .setSmallIcon(R.mipmap.ic_noti_small)
            .setColor(getColor(R.color.colorIcon))
            .setContentTitle(title)
            .setContentText(description)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setChannelId(channelId)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))


        val audioAttributes: AudioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        /* Create or update. */
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)

        channel.description = channelName
        channel.enableVibration(true)
        channel.enableLights(true)
        channel.setSound(defaultSoundUri, audioAttributes)
        // Once a channel exists, creating it again only updates its name and description. Its
        // sound, lights and vibration stay as they were first set.
        notificationManager.createNotificationChannel(channel)

        // A fresh time-seeded generator picks an id from 0 to 999. A repeated id replaces the
        // notification already posted under it.
        val notificationId = Random(System.currentTimeMillis()).nextInt(1000)
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build())
    }
}
