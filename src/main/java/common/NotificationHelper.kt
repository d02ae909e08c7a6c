/*
 * Builds and posts notifications for incoming push messages. Both show methods take a fresh id
 * from the shared counter, build the base notification through build and post it through notify.
 * showImageNotification first downloads a picture and, when it decodes, swaps the long-text style
 * for a picture style. build creates the channel, wraps the tap intent in a PendingIntent keyed by
 * the id, and fills in title, text and time.
 */
package common

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.logging.AppLogger
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.NotificationData
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/**
 * Posts push messages to the notification tray. A tap opens the given intent.
 */
class NotificationHelper(private val context: Context) {

    companion object {
        /** Each notification's id, also its tap's request code, so each tap keeps its own message. */
        private val nextId = AtomicInteger(System.currentTimeMillis().toInt())

        /** True unless the app's process is in the foreground (one of its screens is shown). */
        fun isAppInBackground(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // With no process list the app counts as in the background.
            val processes = activityManager.runningAppProcesses ?: return true
            return processes.none {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.pkgList.orEmpty().contains(context.packageName)
            }
        }
    }

    fun showNotification(
        title: String?,
        message: String?,
        timeStamp: String,
        intent: Intent,
        priority: Int,
        data: NotificationData
    ) {
        val id = nextId.incrementAndGet()
        notify(id, build(id, title, message, timeStamp, intent, priority, data))
    }

    /**
     * Fetches the picture at [imageUrl] on the caller's thread and shows it under the message. When
     * the picture can't be had, the message shows in full text, as in showNotification.
     */
    fun showImageNotification(
        title: String?,
        message: String?,
        timeStamp: String,
        intent: Intent,
        priority: Int,
        data: NotificationData,
        imageUrl: String
    ) {
        val picture = try {
            // A malformed URL or a network failure is caught and gives null, as does a stream that
            // doesn't decode, and the plain text notification is posted instead.
            URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            AppLogger.e(e, "notification image")
            null
        }
        val id = nextId.incrementAndGet()
        val builder = build(id, title, message, timeStamp, intent, priority, data)
        if (picture != null) {
            // This style replaces the BigTextStyle set in build; the message becomes the summary
            // line under the picture.
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message))
        }
        notify(id, builder)
    }

    private fun build(
        id: Int,
        title: String?,
        message: String?,
        timeStamp: String,
        intent: Intent,
        priority: Int,
        data: NotificationData
    ): NotificationCompat.Builder {
        // Messages that name no channel go to GENERAL_NOTIFICATION.
        val channelId = data.channelId ?: "GENERAL_NOTIFICATION"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed, so this runs on every post; the
            // channel is named after the app.
            val channel = NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
        // Request code id keeps each tap's PendingIntent apart, so one message's extras don't
        // overwrite another's; Android 12 and later require the mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // An empty title falls back to the app name; a timeStamp that isn't a number or is 0 or
        // less, such as "abc" or "0", shows the current time.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(if (title.isNullOrEmpty()) context.getString(R.string.app_name) else title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setWhen(timeStamp.toLongOrNull()?.takeIf { it > 0 } ?: System.currentTimeMillis())
            .setPriority(priority)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
    }

    private fun notify(id: Int, builder: NotificationCompat.Builder) {
        NotificationManagerCompat.from(context).notify(id, builder.build())
    }
}
