package com.meldatro.apps.badmintonboard

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.databinding.MainBindingBase
import com.meldatro.apps.badmintonboard.ui.main.main.MainActivity
import com.meldatro.apps.badmintonboard.ui.main.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of an app start, as a device does it: the launcher intent of the manifest,
 * then each activity the app starts, with the results the app sets handed back to its caller.
 */
object AppStart {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds, giving background coroutines time to finish. */
    fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        idle()
    }

    /** Starts the activity named by [intent] as the system would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands [child]'s result back to [parent], which started it for a result with [request]. */
    fun returnResult(parent: Activity, request: Intent, child: Activity) {
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    /** The launcher intent -> Splash -> Intro (OK) -> MainActivity with its board on screen. */
    fun launchMain(extras: Intent.() -> Unit = {}): MainActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        launcher.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).extras()
        val splash = start(launcher)
        val introRequest = shadowOf(splash).nextStartedActivityForResult.intent
        val intro = start(introRequest)
        idleUntil { intro.isFinishing }
        returnResult(splash, introRequest, intro)
        val main = start(shadowOf(splash).nextStartedActivity) as MainActivity
        idle()
        return main
    }

    fun mainFragment(main: MainActivity) = main.getCurrentFragment() as MainFragment

    fun binding(main: MainActivity) = mainFragment(main).binding as MainBindingBase

    /** A finger gesture at (x, y) of [view], sent through the window as the screen would. */
    fun touch(view: View, action: Int, x: Float, y: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }

    fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY)
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2)
        touch(view, MotionEvent.ACTION_MOVE, toX, toY)
        touch(view, MotionEvent.ACTION_UP, toX, toY)
        idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensTheMainScreenWithTheCourtAndBothTeams() {
        val main = AppStart.launchMain()
        val binding = AppStart.binding(main)

        assertTrue(binding.boardView.isShown && binding.boardView.width > 0 && binding.boardView.height > 0)
        val players = binding.boardTouchView.playerList
        assertEquals(11, players.count { it.team == 0 })
        assertEquals(11, players.count { it.team == 1 })
        // Every player stands inside the board area.
        assertTrue(players.all { it.circleX in 0f..binding.boardTouchView.width.toFloat() && it.circleY in 0f..binding.boardTouchView.height.toFloat() })
    }
}
