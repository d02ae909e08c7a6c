/*
 * Drives the app's real screens to save, list, open, rename, reorder and delete boards, checking
 * the views and also the rows read straight from the database DAO. Each test launches the main
 * activity through AppStart and saves boards through the save dialog. It then opens the list
 * fragment and polls conditions with idleFramesUntil, because saving, loading and binding finish
 * later than the click. The private helpers at the end map adapter positions to bound card views
 * and fake a long-press drag on a card's handle. After each test, the database singleton is closed
 * and its static field is cleared by reflection, so the next test does not reuse it.
 */
package com.meldatro.apps.badmintonboard

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.BoardBaseBinding
import app.databinding.ScoreBaseBinding
import app.viewholder.EmptyViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.meldatro.apps.badmintonboard.room.database.DatabaseManager
import com.meldatro.apps.badmintonboard.AppStart.mainFragment
import com.meldatro.apps.badmintonboard.ui.main.main.BoardListFragment
import com.meldatro.apps.badmintonboard.ui.main.main.MainActivity
import com.meldatro.apps.badmintonboard.ui.main.main.MainFragment
import entity.BoardItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import util.AppSettings
import java.time.Duration

/** The saved boards, each case from the launcher through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BoardListTest {
    /**
     * boards() and the DAO calls open the database with this context.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun closeDatabase() {
        // The database object outlives the test's app; drop it as the end of the process would.
        DatabaseManager::class.java.getDeclaredField("instance").run {
            // The field is private and static, so it must be made accessible; get(null) and
            // set(null, null) act on the static value.
            isAccessible = true
            (get(null) as DatabaseManager?)?.close()
            set(null, null)
        }
    }

    @Test
    fun j11_saveBoardStoresTitleJsonAndTime() {
        val main = startApp()
        // saveBoard returns only after the new row exists and a toast has been shown, so the row
        // can be read at once.
        saveBoard(main, "Attack")
        val row = boards().single()
        assertEquals("Attack", row.title)
        // The board is stored as JSON text, and a saved board carries a playerList key in it.
        assertTrue(row.boardInfo.contains("\"playerList\""))
        // createDate is a millisecond clock value taken at save, so it must be less than a minute
        // old.
        assertTrue(System.currentTimeMillis() - row.createDate < 60_000)
        assertEquals(app.getString(R.string.text_for_saved), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j14_listShowsEachBoardAsCardWithTitleDatesAndMiniature() {
        val main = startApp()
        saveBoard(main, "First")
        saveBoard(main, "Second")
        // A row whose board can't be read shows its card with an empty board.
        saveBoard(main, "Unreadable")
        val dao = DatabaseManager.getInstance(app)!!.playerDao
        // The row is set to "{", which cannot be parsed as JSON, and written back on the IO
        // dispatcher while the test thread blocks.
        runBlocking(Dispatchers.IO) { dao.updateAll(listOf(boards().single { it.title == "Unreadable" }.apply { boardInfo = "{" })) }
        val list = openList(main)
        val cards = cards(list)
        // Saved rows all have order 0 (see dropWithoutMovingWritesNoOrder), yet the cards come out
        // in save order.
        assertEquals(listOf("First", "Second", "Unreadable"), cards.map { it.titleText.text.toString() })
        assertTrue(cards.all { it.createDateText.text.isNotEmpty() && it.updateDateText.text.isNotEmpty() })
        // dropLast(1) leaves out the Unreadable card, which is last because it was saved last.
        assertTrue(cards.dropLast(1).all { it.touchView.playerList.isNotEmpty() })
        assertTrue(cards.last().touchView.playerList.isEmpty())
        assertTrue(list.binding!!.deleteButton.isEnabled)
    }

    @Test
    fun j12_openBoardShowsItOnMainScreen() {
        val main = startApp()
        // Showing the shuttle before saving and hiding it after means only opening the saved board
        // can set IS_VISIBLE_BALL back to true.
        mainFragment(main).binding!!.ballVisibleButton.performClick() // shuttle shown
        saveBoard(main, "With shuttle")
        mainFragment(main).binding!!.ballVisibleButton.performClick() // shuttle hidden again
        assertFalse(AppSettings.getBoolean(main, "IS_VISIBLE_BALL", false))

        cards(openList(main)).single().cardView.performClick()
        // Both the selected title and the restored setting are awaited, because the board loads
        // after the click returns.
        idleFramesUntil { (main.getCurrentFragment() as? MainFragment)?.getSelectedBoardInfo()?.title == "With shuttle" &&
                AppSettings.getBoolean(main, "IS_VISIBLE_BALL", false) }
        assertTrue(mainFragment(main).binding!!.ballVisibleButton.isSelected)
    }

    @Test
    fun j13_editAndRenameUpdatesTheSameRow() {
        val main = startApp()
        saveBoard(main, "Old name")
        val id = boards().single().id
        cards(openList(main)).single().editButton.performClick()
        // The edit button returns to the main screen in edit mode, shown by the edit-save bar
        // becoming visible.
        idleFramesUntil { main.getCurrentFragment() is MainFragment && mainFragment(main).binding!!.editSaveLayout.visibility == View.VISIBLE }

        mainFragment(main).binding!!.boardNameButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val name = dialog.getCustomView().findViewById<EditText>(R.id.name_et)
        // The name dialog opens already filled with the board's current title.
        assertEquals("Old name", name.text.toString())
        name.setText("New name")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idleFramesUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_for_edit_completed) }

        val row = boards().single()
        // The same id shows that the rename updated the existing row instead of inserting a new
        // one.
        assertEquals(id, row.id)
        assertEquals("New name", row.title)
        // After the edit completes, the normal menu comes back and the edit bar is hidden.
        assertEquals(View.VISIBLE, mainFragment(main).binding!!.menuLayout.visibility)
        assertEquals(View.GONE, mainFragment(main).binding!!.editSaveLayout.visibility)
    }

    @Test
    fun j15_draggingCardsSavesTheNewOrderEachTime() {
        val main = startApp()
        saveBoard(main, "A")
        saveBoard(main, "B")
        val list = openList(main)

        // A move of 1.3 card heights carries the first card past the second card.
        drag(list, 0, 1.3f)
        idleFramesUntil { boards().map { it.title } == listOf("B", "A") }
        // The move writes order values 2 and 1, in list order, over the 0 that each row had after
        // saving.
        assertEquals(listOf(2, 1), boards().map { it.order })
        assertEquals(listOf("B", "A"), cards(list).map { it.titleText.text.toString() })

        // Dragging the card that is now first back down shows that every drop saves the order
        // again, not only the first one.
        drag(list, 0, 1.3f)
        idleFramesUntil { boards().map { it.title } == listOf("A", "B") }
    }

    @Test
    fun dropWithoutMovingWritesNoOrder() {
        val main = startApp()
        saveBoard(main, "A")
        saveBoard(main, "B")
        // A distance of 0 lifts the card where it was picked up.
        drag(openList(main), 0, 0f)
        // The real sleep gives any background write time to land, and idling then runs whatever it
        // posted before the orders are read.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 0), boards().map { it.order })
    }

    @Test
    fun j16_deleteOneBoardOnlyAfterConfirming() {
        val main = startApp()
        saveBoard(main, "Keep")
        saveBoard(main, "Drop")
        val list = openList(main)

        // Card 1 is "Drop"; cancelling first proves nothing is deleted without the positive
        // button.
        cards(list)[1].deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        assertEquals(2, boards().size)

        cards(list)[1].deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The wait covers the database and the adapter, which update separately.
        idleFramesUntil { boards().map { it.title } == listOf("Keep") && rows(list).size == 1 }
        assertEquals(listOf("Keep"), cards(list).map { it.titleText.text.toString() })
    }

    @Test
    fun j17_deleteAllEmptiesListShowsEmptyTextAndDisablesButton() {
        val main = startApp()
        saveBoard(main, "One")
        saveBoard(main, "Two")
        val list = openList(main)

        list.binding!!.deleteButton.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // After deleting everything, the list holds one row, the empty placeholder, instead of
        // zero rows.
        idleFramesUntil { boards().isEmpty() && !list.binding!!.deleteButton.isEnabled && rows(list).size == 1 }
        val empty = DataBindingUtil.getBinding<ScoreBaseBinding>(rows(list).single())!!
        assertEquals(app.getString(R.string.text_for_empty_board), empty.firstNameText.text.toString())
        // Bound with no data, the row binds without looking up resource id 0 and hides its text.
        (list.binding!!.recyclerView.getChildViewHolder(rows(list).single()) as EmptyViewHolder).bind(null)
        assertEquals(View.GONE, empty.firstNameText.visibility)
    }

    @Test
    fun j18_backFromListLeavesBoardAsItWas() {
        val main = startApp()
        saveBoard(main, "Without shuttle")
        mainFragment(main).binding!!.ballVisibleButton.performClick() // shuttle shown
        openList(main)

        main.onBackPressedDispatcher.onBackPressed()
        // Back pops the list fragment; the wait also needs a fresh binding on the main fragment.
        idleFramesUntil { main.getCurrentFragment() is MainFragment && mainFragment(main).binding != null }
        // Leaving the list by back selects no board, so the shuttle stays as it was set before the
        // list opened.
        assertNull(mainFragment(main).getSelectedBoardInfo())
        assertTrue(AppSettings.getBoolean(main, "IS_VISIBLE_BALL", false))
        assertTrue(mainFragment(main).binding!!.ballVisibleButton.isSelected)
    }

    // --- the host's part: launching, touching, waiting ---

    private fun startApp(): MainActivity {
        val main = AppStart.launchMain()
        idleFramesUntil { main.getCurrentFragment() is MainFragment }
        return main
    }

    private fun saveBoard(main: MainActivity, title: String) {
        // Counts taken before the click let the wait tell the new row and its toast apart from
        // earlier ones.
        val count = boards().size
        val toasts = ShadowToast.shownToastCount()
        mainFragment(main).binding!!.saveMenuButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getCustomView().findViewById<EditText>(R.id.name_et).setText(title)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idleFramesUntil { boards().size == count + 1 && ShadowToast.shownToastCount() > toasts }
    }

    private fun openList(main: MainActivity): BoardListFragment {
        val count = boards().size
        mainFragment(main).binding!!.boardListButton.performClick()
        // An empty list still shows one placeholder row, hence maxOf(count, 1). cardsDrawn also
        // waits until every card has hidden its loading spinner.
        idleFramesUntil { (main.getCurrentFragment() as? BoardListFragment)?.let { rows(it).size == maxOf(count, 1) && cardsDrawn(it) } == true }
        return main.getCurrentFragment() as BoardListFragment
    }

    private fun rows(list: BoardListFragment): List<View> {
        val recyclerView = list.binding!!.recyclerView
        // Positions that are not laid out give a null holder and are dropped, so this lists only
        // attached rows.
        return (0 until recyclerView.adapter!!.itemCount).mapNotNull { recyclerView.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun cardsDrawn(list: BoardListFragment) =
        rows(list).mapNotNull { DataBindingUtil.getBinding<BoardBaseBinding>(it) }.all { it.loadingProgress.visibility == View.GONE }

    /**
     * The !! fails on any non-card row, so call this only while the list holds board cards.
     */
    private fun cards(list: BoardListFragment) = rows(list).map { DataBindingUtil.getBinding<BoardBaseBinding>(it)!! }

    /** A finger on a card's drag handle: held until the long press, moved by cardHeights, lifted. */
    private fun drag(list: BoardListFragment, position: Int, cardHeights: Float) {
        val recyclerView: RecyclerView = list.binding!!.recyclerView
        val handle = cards(list)[position].dragButton
        // The handle's rectangle is moved into RecyclerView coordinates, because the touch events
        // are sent to the RecyclerView.
        val rect = Rect().also { handle.getDrawingRect(it); recyclerView.offsetDescendantRectToMyCoords(handle, it) }
        val x = rect.exactCenterX()
        var y = rect.exactCenterY()
        // Pixel distance to move; for example, a 200px card and 1.3 give 260px.
        val distance = cardHeights * rows(list)[position].height
        fun touch(action: Int) {
            val now = SystemClock.uptimeMillis()
            recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
            // Idling after each event lets touch handlers and posted work run before the next
            // event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_DOWN)
        // The finger is held longer than the long-press delay, so the drag has started before the
        // first move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // The finger moves in 20 equal steps; for 260px, each step is 13px.
        repeat(20) {
            y += distance / 20
            touch(MotionEvent.ACTION_MOVE)
        }
        touch(MotionEvent.ACTION_UP)
    }

    /**
     * Blocks the test thread until the DAO read on the IO dispatcher returns.
     */
    private fun boards(): List<BoardItem> = runBlocking(Dispatchers.IO) { DatabaseManager.getInstance(app)!!.playerDao.all }
}
