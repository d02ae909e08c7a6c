/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A data payload is written to JSON
 * with Jackson, read back as NotificationData, and routed by handleDataMessage. While the app is
 * in the foreground, the payload goes out as a local broadcast. Otherwise, unless the stored
 * NOTIFICATION_IS_ENABLE setting is 0, it appears in the tray as a plain or image notification
 * that opens SplashActivity. A refreshed token is stored under PUSH_TOKEN and the device is
 * resubscribed to two topics.
 */
package com.meldatro.apps.badmintonboard.services.fcm

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.NotificationData
import com.meldatro.apps.badmintonboard.ui.splash.SplashActivity
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import util.AppSettings
import common.NotificationHelper
import util.ObjectUtils
import app.logging.AppLogger

class FireBaseMessagingService : FirebaseMessagingService() {

    /**
     * Replaced with a new helper on every showNotification or showImageNotification call.
     */
    private var notificationHelper: NotificationHelper? = null

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.i("From: ${remoteMessage.from}")

        if (ObjectUtils.isEmpty(remoteMessage)) {
           AppLogger.i("remoteMessage == null")
            return
        }

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            try {
                val objectMapper = ObjectMapper().apply {
                    configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true)
                }
                // The data map is round-tripped through a JSON string so Jackson can bind its keys
                // onto NotificationData fields. Any exception here or inside handleDataMessage is
                // caught and only logged.
                val json: String = objectMapper.writeValueAsString(remoteMessage.data)
                AppLogger.i("Message Data $json")
                val notificationData: NotificationData? = objectMapper.readValue(json, NotificationData::class.java)
                notificationData?.apply {
                    // The sender id is copied onto the parsed object before routing, so both the
                    // broadcast and the tray intent carry it.
                    from = remoteMessage.from
                    handleDataMessage(remoteMessage, notificationData)
                }
            } catch (e: Exception) {
                AppLogger.d(e, "notification data json parsing" )
            }
        }
    }

    override fun onNewToken(token: String) {
       AppLogger.i("Refreshed token: $token")

        saveToken(token)
        logRegistrationToken(token)
        // Topic subscriptions are repeated on every token refresh so the new token is also
        // subscribed. Without a FirebaseApp (none was set up) there is nothing to subscribe with.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("notice")
            FirebaseMessaging.getInstance().subscribeToTopic("notice_android")
        } catch (e: IllegalStateException) {
            AppLogger.e(e, "subscribeToTopic")
        }
    }

    private fun handleDataMessage(
        remoteMessage: RemoteMessage?,
        notificationData: NotificationData
    ) {

        // The app name is the title whenever ObjectUtils judges the payload's title empty.
        var title: String? = applicationContext.getString(R.string.app_name)
        if (!ObjectUtils.isEmpty(notificationData.title)) {
            title = notificationData.title
            AppLogger.i("타이틀 : ${title}")
        }
        val intent = Intent(applicationContext, SplashActivity::class.java)
        if (!NotificationHelper.isAppInBackground(applicationContext)) {
            // app is in foreground, broadcast the push message
            AppLogger.i( "app is in foreground")
            // Foreground deliveries are set to default priority, replacing whatever priority the
            // payload carried.
            notificationData.priority = NotificationCompat.PRIORITY_DEFAULT
            sendBroadcastNotification(notificationData)

        } else {
            // app is in background, show the notification in notification tray
            AppLogger.i( "app is in background")

            // The setting defaults to 1, so notifications are shown unless 0 has been stored. With
            // 0 the message is dropped and the closing JSON log is skipped.
            if(AppSettings.getInt(applicationContext,
                    "NOTIFICATION_IS_ENABLE", 1) == 0){
                // 설정에 따라 알람 안되게 처리
                AppLogger.i("설정에 알림 설정에 따라 알람 유무 : " + AppSettings.getInt(applicationContext,
                    "NOTIFICATION_IS_ENABLE", 1))
                return
            }else{
                // Both show methods read this extra back to get the payload and its priority, so
                // it must be put before either is called.
                intent.putExtra("notification", notificationData as Parcelable)

                // A null or empty photoUrl selects the plain notification; otherwise the image
                // variant receives the URL.
                if (TextUtils.isEmpty(notificationData.photoUrl)) {
                    showNotification(applicationContext, title,  notificationData.message.orEmpty(),
                        notificationData.timeStamp.toString(), intent)
                } else {
                    // image is present, show notification with image
                    showImageNotification(
                        applicationContext, title,  notificationData.message.orEmpty(),
                        notificationData.timeStamp.toString(), intent,
                        notificationData.photoUrl.orEmpty()
                    )
                }
            }

            AppLogger.i(
                "\n[FCM JSON DATA START]\n" + notificationData
                    .toString() + "\n[FCM JSON DATA END]\n"
            )
        }
    }

    /**
     * Expects the intent to carry a NotificationData under the "notification" extra, since its
     * priority is read through a non-null assertion.
     */
    fun showNotification(
        context: Context,
        title: String?,
        message: String,
        timeStamp: String,
        intent: Intent
    ) {
        notificationHelper = NotificationHelper(context)
        //noti intent get
        val notificationData : NotificationData? = intent.getParcelableExtra("notification")
        // CLEAR_TASK together with NEW_TASK makes a tapped notification start SplashActivity in a
        // fresh task, clearing the activities already in that task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        notificationHelper!!.showNotification(
            title,
            message,
            timeStamp,
            intent,
            notificationData!!.priority,
            notificationData
        )
    }


    /**
     * Showing notification with an image
     */
    fun showImageNotification(
        context: Context,
        title: String?,
        message: String,
        timeStamp: String,
        intent: Intent,
        imageUrl: String
    ) {
        // Same flow as showNotification, with the image URL passed on to the helper.
        notificationHelper = NotificationHelper(context)

        //noti intent get
        val notificationData : NotificationData? = intent.getParcelableExtra("notification")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        notificationHelper!!.showImageNotification(
            title,
            message,
            timeStamp,
            intent,
            notificationData!!.priority,
            notificationData,
            imageUrl
        )
    }


    private fun sendBroadcastNotification(notificationData: NotificationData) {
        // Only receivers registered with LocalBroadcastManager for this action, inside this
        // process, get the broadcast.
        val pushNotification = Intent("com.meldatro.apps.badmintonboard.NOTIFICATION_RECEIVER")
        pushNotification.putExtra("notification", notificationData as Parcelable)

        // 리시버 보내기
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
    }

    private fun saveToken(token: String) {
        AppSettings.putString( applicationContext, "PUSH_TOKEN", token )
    }

    private fun logRegistrationToken(token : String){
       AppLogger.i("sendRegistrationToServer : $token")
    }
}
