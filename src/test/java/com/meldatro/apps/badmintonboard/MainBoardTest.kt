/*
 * Drives the main board through AppStart's launch, touch and drag helpers. It checks both what the
 * board holds and what is stored through AppSettings under keys such as PLAYER_LIST_INFO_JSON and
 * IS_VISIBLE_BALL. Dialogs are reached as ShadowDialog's latest dialog, so each step that opens
 * one must idle the main looper first. Relaunching the main screen after finish shows which state
 * is read back from storage. One test returns from the settings screen by hand to see the board
 * redrawn.
 */
package com.meldatro.apps.badmintonboard

import android.content.Context
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import app.input.PlayerInfoInputView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.meldatro.apps.badmintonboard.AppStart.binding
import com.meldatro.apps.badmintonboard.AppStart.drag
import com.meldatro.apps.badmintonboard.AppStart.idle
import com.meldatro.apps.badmintonboard.AppStart.launchMain
import com.meldatro.apps.badmintonboard.AppStart.touch
import com.meldatro.apps.badmintonboard.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.badmintonboard.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import common.LanguageStore
import util.AppSettings

@RunWith(RobolectricTestRunner::class)
class MainBoardTest {

    @Before
    fun firstBoardSizeNotMeasured() {
        // As in a new process: the main board measured in this test is the first board size.
        LanguageStore.AppVersionStrings.setDesignSize(Size(0, 0))
    }

    /**
     * The cast throws when no dialog has been shown yet or when the latest one is not a
     * MaterialDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /**
     * Idles after the click so the work the button posts has run before the test checks.
     */
    private fun click(dialog: MaterialDialog, which: WhichButton) {
        dialog.getActionButton(which).performClick()
        idle()
    }

    @Test
    fun dragAPlayerKeepsItsPlaceAfterARestart() {
        val main = launchMain()
        val touchView = binding(main).boardTouchView
        val player = touchView.playerList.last()
        // The target is the board's horizontal centre, a third of the way down.
        val toX = touchView.width / 2f
        val toY = touchView.height / 3f
        drag(touchView, player.circleX, player.circleY, toX, toY)

        // Half a pixel of tolerance covers float rounding in the touch path.
        assertEquals(toX, player.circleX, 0.5f)
        assertEquals(toY, player.circleY, 0.5f)
        // The stored player list must name the dragged player's key, showing the move was saved
        // and not only drawn.
        assertTrue(AppSettings.getString(main, "PLAYER_LIST_INFO_JSON", "").contains("${player.uniqueKey}"))

        // Another player let go past the lower-left edge is pulled back inside. The grabbed
        // player moves to the end of the list.
        val from = touchView.playerList.first()
        // The drop point is one pixel inside the lower-left corner, where the player's circle
        // would hang outside the board.
        drag(touchView, from.circleX, from.circleY, 1f, touchView.height - 1f)
        val other = touchView.playerList.last()
        assertTrue(other !== player)
        val pulledBack = other.circleX to other.circleY
        // Pulled back means x is more than 1 and y is less than height minus 1, the point where
        // the finger let go.
        assertTrue(pulledBack.first > 1f && pulledBack.second < touchView.height - 1f)

        main.finish()
        val again = launchMain()
        val keptPlayers = binding(again).boardTouchView.playerList
        // single also proves the key is unique in the reloaded list; it throws on zero or several
        // matches.
        val kept = keptPlayers.single { it.uniqueKey == player.uniqueKey }
        assertEquals(toX, kept.circleX, 0.5f)
        assertEquals(toY, kept.circleY, 0.5f)
        val keptOther = keptPlayers.single { it.uniqueKey == other.uniqueKey }
        assertEquals(pulledBack.first, keptOther.circleX, 0.5f)
        assertEquals(pulledBack.second, keptOther.circleY, 0.5f)

        // Measured again at half its height (a turned screen), the board draws its players
        // scaled; a drag takes a player where it is drawn and leaves it under the finger.
        val view = binding(again).boardTouchView
        val (w, h) = view.width to view.height
        // Example: a board 1000 px high is measured again at exactly 500 px with the same width,
        // so stored positions no longer match drawn ones.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h / 2, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.left + w, view.top + h / 2)
        val moved = view.playerList.single { it.uniqueKey == player.uniqueKey }
        // Stored coordinates times the rate give the drawn point, so the drag starts on the player
        // as drawn. The end point h * 0.4 lies 80% of the way down the halved board; with h = 1000
        // that is y = 400 of 500.
        drag(view, moved.circleX * view.sizeWidthRate, moved.circleY * view.sizeHeightRate, w / 2f, h * 0.4f)
        // After the drag the stored coordinates, scaled by the rate, put the player under the
        // finger.
        assertEquals(w / 2f, moved.circleX * view.sizeWidthRate, 0.5f)
        assertEquals(h * 0.4f, moved.circleY * view.sizeHeightRate, 0.5f)
    }

    @Test
    fun doubleTapEditsAPlayer() {
        val main = launchMain()
        val touchView = binding(main).boardTouchView
        val player = touchView.playerList.last()
        val (x, y) = player.circleX to player.circleY
        // A double tap is a press within 150 ms (wall clock) of the last release; a slow test
        // machine may need another try, as a person would.
        touch(touchView, MotionEvent.ACTION_DOWN, x, y)
        touch(touchView, MotionEvent.ACTION_UP, x, y)
        // Up to five more taps, stopping as soon as a dialog exists; idle lets the dialog show
        // before the check.
        for (attempt in 1..5) {
            touch(touchView, MotionEvent.ACTION_DOWN, x, y)
            touch(touchView, MotionEvent.ACTION_UP, x, y)
            idle()
            if (ShadowDialog.getLatestDialog() != null) break
        }

        val dialog = latestDialog()
        // The editor dialog's custom view holds the text fields edited below.
        val input = dialog.getCustomView() as PlayerInfoInputView
        input.binding!!.secondEditText.setText("Lee")
        // Four digits go in, and the assertion below expects 123, so only three are kept.
        input.binding!!.thirdEditText.setText("1234")
        input.binding!!.firstEditText.setText("smash")
        // Tapping the title opens a second dialog listing positions, which becomes the latest
        // dialog while the editor stays open.
        input.binding!!.titleText.performClick()
        idle()
        val positions = latestDialog()
        positions.getRecyclerView().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The position dialog is confirmed first and the editor second, so the chosen position is
        // in place when the player is saved.
        click(positions, WhichButton.POSITIVE)
        click(dialog, WhichButton.POSITIVE)

        val edited = touchView.playerList.single { it.name == "Lee" }
        assertEquals(123, edited.number)
        assertEquals("smash", edited.description)
        // The stored position is entry 1 of position_value_items, matching the row tapped.
        assertEquals(main.resources.getStringArray(R.array.position_value_items)[1], edited.position)
        assertTrue(AppSettings.getString(main, "PLAYER_LIST_INFO_JSON", "").contains("Lee"))
    }

    @Test
    fun shuttleButtonShowsAndHidesTheBall() {
        val main = launchMain()
        val b = binding(main)
        b.ballVisibleButton.performClick()
        idle()
        val ball = b.boardTouchView.equipmentList.single()
        // Each read uses a default that fails the check (false here, true at the end), so a
        // missing key cannot pass.
        assertTrue(AppSettings.getBoolean(main, "IS_VISIBLE_BALL", false))
        // A newly shown ball sits at the board's centre.
        assertEquals(b.boardTouchView.width / 2f, ball.circleX, 0.5f)
        assertEquals(b.boardTouchView.height / 2f, ball.circleY, 0.5f)

        b.ballVisibleButton.performClick()
        idle()
        assertTrue(b.boardTouchView.equipmentList.isEmpty())
        assertFalse(AppSettings.getBoolean(main, "IS_VISIBLE_BALL", true))
    }

    @Test
    fun lockedBoardIgnoresDragsAndDrawing() {
        val main = launchMain()
        val b = binding(main)
        b.lockButton.performClick()
        val player = b.boardTouchView.playerList.last()
        val (x, y) = player.circleX to player.circleY
        drag(b.boardTouchView, x, y, x, y / 2)
        // A tolerance of a hundredth of a pixel means even a small move would fail.
        assertEquals(y, player.circleY, 0.01f)

        b.drawButton.performClick() // opens the drawing tools
        // While the board is locked, the drawing view takes no path either.
        drag(b.drawView, 10f, 10f, 60f, 60f)
        assertTrue(b.drawView.paths.isEmpty())

        b.lockButton.performClick()
        drag(b.drawView, 10f, 10f, 60f, 60f)
        // Unlocked, the same drag makes exactly one path.
        assertEquals(1, b.drawView.paths.size)
    }

    @Test
    fun resetReturnsPlayersAndRemovesBallAndDrawing() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Set before launch so the board starts with them; the end of the test checks that reset
        // leaves them alone.
        AppSettings.putBoolean(app, "remove_ads", true)
        AppSettings.putInt(app, "TEAM_A_PLAYER_COLOR", 0xFF336699.toInt())
        AppSettings.putInt(app, "TEAM_A_PLAYER_COUNT", 9)
        val main = launchMain()
        val b = binding(main)
        // Start position of the last team 0 player, taken before it is dragged halfway up.
        val start = b.boardTouchView.playerList.last { it.team == 0 }.let { it.circleX to it.circleY }
        drag(b.boardTouchView, start.first, start.second, start.first, start.second / 2)
        b.ballVisibleButton.performClick()
        b.drawButton.performClick()
        drag(b.drawView, 10f, 10f, 60f, 60f)

        b.resetButton.performClick()
        idle()
        // Cancelling leaves everything as it was, shown here by the ball still on the board.
        click(latestDialog(), WhichButton.NEGATIVE)
        assertEquals(1, b.boardTouchView.equipmentList.size)

        b.resetButton.performClick()
        idle()
        click(latestDialog(), WhichButton.POSITIVE)
        assertTrue(b.boardTouchView.playerList.filter { it.team == 0 }.all { it.circleX == start.first && it.circleY == start.second })
        assertTrue(b.boardTouchView.equipmentList.isEmpty())
        assertTrue(b.drawView.paths.isEmpty())
        // The ball flag is read with a default of true, so a deleted key also fails.
        assertFalse(AppSettings.getBoolean(main, "IS_VISIBLE_BALL", true))
        // The purchase, the team colours and the counts stay.
        assertTrue(AppSettings.getBoolean(main, "remove_ads", false))
        val teamA = b.boardTouchView.playerList.filter { it.team == 0 }
        assertEquals(9, teamA.size)
        assertTrue(teamA.all { it.color == 0xFF336699.toInt() })
    }

    @Test
    fun settingsRoundTripRedrawsTheBoardAndKeepScreenOn() {
        val main = launchMain()
        val b = binding(main)
        // The flag is set when the main screen starts with default settings.
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        b.settingButton.performClick()
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SettingActivity::class.java.name, request.component!!.className)

        val settings = AppStart.start(request) as SettingActivity
        // Team A loses one player, the third court style is chosen and keep-screen-on is turned
        // off before going back; settings answers with code 6.
        settings.binding.teamAMinusBt.performClick()
        settings.binding.footballBoard3Bt.performClick()
        settings.binding.keepScreenOnView.performClick()
        settings.onBackPressedDispatcher.onBackPressed()
        assertEquals(6, shadowOf(settings).resultCode)
        // Hands settings' result back to the main screen, which the assertions below then expect
        // to show 10 players in team A, 11 in team B, court style 2 and no keep-screen-on flag.
        AppStart.returnResult(main, request, settings)

        assertEquals(10, b.boardTouchView.playerList.count { it.team == 0 })
        assertEquals(11, b.boardTouchView.playerList.count { it.team == 1 })
        assertEquals(2, b.boardView.groundStyleType)
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON == 0)
    }

    @Test
    fun removeAdsButtonOpensRemoveAds() {
        val main = launchMain()
        binding(main).removeAdsButton.performClick()
        // The remove-ads screen is started for a result.
        val next = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(RemoveAdsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun backOnTheBoardEndsTheApp() {
        val main = launchMain()
        // Back goes through the dispatcher, as a system back would, and finishes the main
        // activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
