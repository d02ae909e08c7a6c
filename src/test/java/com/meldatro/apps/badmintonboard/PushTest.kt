/*
 * Builds data-only push messages, hands each to a newly set-up FireBaseMessagingService and checks
 * what the app shows. With the main screen launched, the message becomes a toast. Once the process
 * is reported as cached, it becomes a tray notification whose tap opens the splash screen with the
 * message attached. Pictures, turned-off notifications, empty messages and new tokens are covered
 * too.
 */
package com.meldatro.apps.badmintonboard

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.meldatro.apps.badmintonboard.data.NotificationData
import com.meldatro.apps.badmintonboard.services.fcm.FireBaseMessagingService
import com.meldatro.apps.badmintonboard.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import util.AppSettings
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read asks the shadow NotificationManager again and sees notifications
     * posted since.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * All fields go into the data map; with no pairs the map is empty, as the last test sends.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    /** Hands the message to the app's service as the system does when a push arrives. */
    private fun deliver(message: RemoteMessage) {
        // Sets up a new service instance for each call. Idling the main looper afterwards lets any
        // toast or notification it posts appear before the checks.
        Robolectric.setupService(FireBaseMessagingService::class.java).onMessageReceived(message)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The system reports the app's process as no longer in the foreground. */
    private fun sendAppToBackground() {
        // Describes this package's own process under the current pid so that the shadow
        // ActivityManager reports it.
        val process = ActivityManager.RunningAppProcessInfo(context.packageName, android.os.Process.myPid(), arrayOf(context.packageName))
        // IMPORTANCE_CACHED ranks below foreground, and with it the tests expect a tray
        // notification rather than a toast.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
    }

    @Test
    fun inTheForegroundTheMainScreenShowsTheMessage() {
        AppStart.launchMain()
        deliver(message("title" to "Training", "message" to "Court 3 at 7 pm"))
        // The toast joins title and message with a newline.
        assertEquals("Training\nCourt 3 at 7 pm", ShadowToast.getTextOfLatestToast())
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun inTheBackgroundATrayNotificationOpensTheSplashScreen() {
        sendAppToBackground()
        // An empty title is replaced by the app name in the notification.
        deliver(message("title" to "", "message" to "New drills"))
        val notification = notifications.single()
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).contentTitle.toString())
        assertEquals("New drills", shadowOf(notification).contentText.toString())
        // The content intent's saved intent is what a tap would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("New drills", tap.getParcelableExtra<NotificationData>("notification")!!.message)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMessageWithAPictureShowsThePictureOrElseItsText() {
        sendAppToBackground()
        // A 7 x 5 image with one red pixel at (3, 2), so both the size and the pixel position of
        // the decoded bitmap can be checked.
        val picture = BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB).apply { setRGB(3, 2, 0xFF0000) }
        // Removed when the JVM exits.
        val file = File.createTempFile("push", ".png").apply { deleteOnExit() }
        ImageIO.write(picture, "png", file)
        // A file URI lets the picture be read from disk.
        deliver(message("title" to "Line-up", "message" to "Tonight", "photoUrl" to file.toURI().toString()))
        // The picture and summary text are read from the notification's extras; this test's native
        // graphics mode keeps the decoded pixels.
        val shown = notifications.single().extras
        val bitmap = shown.getParcelable<Bitmap>(Notification.EXTRA_PICTURE)!!
        assertEquals(7 to 5, bitmap.width to bitmap.height)
        assertEquals(Color.RED, bitmap.getPixel(3, 2))
        assertEquals("Tonight", shown.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString())

        // Points at a file that does not exist: the notification is posted with its text and
        // without a picture. The earlier notification stays, so the lookup below picks by text.
        deliver(message("title" to "Line-up", "message" to "No picture", "photoUrl" to File(file.parentFile, "missing.png").toURI().toString()))
        val textOnly = notifications.single { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "No picture" }
        assertFalse(textOnly.extras.containsKey(Notification.EXTRA_PICTURE))
    }

    @Test
    fun eachNotificationOpensWithItsOwnMessage() {
        sendAppToBackground()
        deliver(message("message" to "First"))
        deliver(message("message" to "Second"))
        // Maps each notification's text to the message carried by its own tap intent. Matching
        // pairs show the second push did not overwrite the first one's extras.
        val taps = notifications.associate {
            it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() to
                shadowOf(it.contentIntent).savedIntent.getParcelableExtra<NotificationData>("notification")!!.message
        }
        assertEquals(mapOf("First" to "First", "Second" to "Second"), taps)
    }

    @Test
    fun notificationsTurnedOffOrAnEmptyMessageShowNothing() {
        sendAppToBackground()
        // With notifications off nothing appears; turned on again, an empty message shows nothing
        // either. The toast check covers both paths.
        AppSettings.putInt(context, "NOTIFICATION_IS_ENABLE", 0)
        deliver(message("title" to "Off", "message" to "not shown"))
        AppSettings.putInt(context, "NOTIFICATION_IS_ENABLE", 1)
        deliver(message())
        assertTrue(notifications.isEmpty())
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun aNewTokenIsStored() {
        // The token handed to onNewToken is stored under PUSH_TOKEN.
        Robolectric.setupService(FireBaseMessagingService::class.java).onNewToken("token-1")
        assertEquals("token-1", AppSettings.getString(context, "PUSH_TOKEN", ""))
    }
}
