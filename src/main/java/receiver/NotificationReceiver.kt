package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.NotificationData

/**
 * Receives a push message that arrived while the app was in the foreground (the local broadcast
 * of FireBaseMessagingService) and shows its title and text in the app. An empty title shows the
 * app name.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.getParcelableExtra<NotificationData>("notification") ?: return
        val title = data.title?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.app_name)
        Toast.makeText(context, "$title\n${data.message.orEmpty()}", Toast.LENGTH_LONG).show()
    }
}
