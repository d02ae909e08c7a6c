package util

import android.content.Context
import com.meldatro.apps.badmintonboard.purchase.BillingClientLifecycle

/**
 * Work done each time the main screen comes back to the front.
 */
object ResumeUtil {

    /**
     * Refreshes the purchases the user owns (a purchase may have completed outside the app), so
     * ads stop once remove_ads is bought; connects to the store first if needed.
     */
    fun onResume(context: Context) {
        BillingClientLifecycle.connect(context)
    }
}
