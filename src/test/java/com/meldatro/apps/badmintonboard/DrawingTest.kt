/*
 * Tests the drawing tools on the main screen through AppStart's launch, idle and drag helpers. The
 * tests cover strokes and undo and redo, pen colour, width, opacity, dash and eraser settings and
 * their reset, the background colour dialog, confirmed clearing, and sharing a picture. Pen
 * settings are read from the last path the drawing view holds. Chosen colours are also read back
 * from the "draw_prefs" preferences.
 */
package com.meldatro.apps.badmintonboard

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainContentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.color.ColorPalette
import com.meldatro.apps.badmintonboard.AppStart.binding
import com.meldatro.apps.badmintonboard.AppStart.drag
import com.meldatro.apps.badmintonboard.AppStart.idle
import com.meldatro.apps.badmintonboard.AppStart.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drawing over the board and sharing a picture of it. */
@RunWith(RobolectricTestRunner::class)
class DrawingTest {

    private fun latestDialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /**
     * Idling after the button lets the dialog's result run before the caller asserts.
     */
    private fun click(dialog: MaterialDialog, which: WhichButton) {
        dialog.getActionButton(which).performClick()
        idle()
    }

    /**
     * Depth-first search for the first RecyclerView under a view, used to reach the colour grid
     * inside a dialog's view.
     */
    private fun recyclerIn(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }

    /** Picks the colour at [index] of the dialog's colour grid and confirms it. */
    private fun pickColor(dialog: MaterialDialog, index: Int) {
        // The !! fails if the grid has not laid out a holder at that position.
        recyclerIn(dialog.view)!!.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        click(dialog, WhichButton.POSITIVE)
    }

    private fun openTools(main: com.meldatro.apps.badmintonboard.ui.main.main.MainActivity) =
        binding(main).also { it.drawButton.performClick(); idle() }

    @Test
    fun strokesShowAndUndoRedoStepThroughThem() {
        val b = openTools(launchMain())
        // Opening the tools shows the bottom panel.
        assertEquals(View.VISIBLE, b.bottomPanel.visibility)
        drag(b.drawView, 20f, 20f, 120f, 80f)
        drag(b.drawView, 30f, 150f, 130f, 150f)
        assertEquals(2, b.drawView.paths.size)

        b.imageDrawUndo.performClick()
        assertEquals(1, b.drawView.paths.size)
        assertEquals(1, b.drawView.undonePaths.size)
        b.imageDrawRedo.performClick()
        assertEquals(2, b.drawView.paths.size)

        // After the tools close, the same drag adds no path, so the count stays at 2.
        b.menuIb.performClick() // closes the tools: touches reach the players again
        drag(b.drawView, 20f, 20f, 120f, 80f)
        assertEquals(2, b.drawView.paths.size)
    }

    @Test
    fun penStyleAppliesToLaterStrokesAndDefaultsComeBack() {
        val main = launchMain()
        val b = openTools(main)
        b.imageDrawColor.performClick()
        val red = b.drawSettingsBinding.imageColorRed
        red.performClick()
        b.imageDrawWidth.performClick()
        b.seekBarWidth.value = 20f
        b.imageDrawOpacity.performClick()
        b.seekBarOpacity.value = 50f
        b.imageDrawLine.performClick()
        b.imageDrawLineDash.performClick()
        drag(b.drawView, 20f, 20f, 120f, 80f)
        val pen = b.drawView.paths.values.last()
        assertEquals(ImageViewCompat.getImageTintList(red)!!.defaultColor, pen.color)
        assertEquals(20f, pen.strokeWidth)
        // An opacity of 50 gives 255 × 50 / 100 = 127.5, stored as 127.
        assertEquals(127, pen.alpha)
        assertTrue(pen.isDashed)
        // The red swatch stays selected to show the current colour.
        assertTrue(red.isSelected)

        b.imageDrawEraser.performClick()
        drag(b.drawView, 20f, 40f, 120f, 40f)
        assertTrue(b.drawView.paths.values.last().isEraserOn)

        b.imageDrawColor.performClick()
        b.drawSettingsBinding.customColorButton.performClick()
        idle()
        pickColor(latestDialog(), 3)
        drag(b.drawView, 20f, 50f, 120f, 50f)
        // Grid position 3 picked in the dialog becomes ColorPalette.Primary[3] on the next stroke.
        assertEquals(ColorPalette.Primary[3], b.drawView.paths.values.last().color)
        assertTrue(b.drawSettingsBinding.customColorButton.isSelected)
        assertEquals(8, main.getSharedPreferences("draw_prefs", 0).getInt("DRAW_PALETTE_COLOR_INDEX", -1))

        b.imageDrawSettingRestore.performClick()
        drag(b.drawView, 20f, 60f, 120f, 60f)
        val restored = b.drawView.paths.values.last()
        // Restoring the defaults brings back black at full alpha, width 8, a solid line and no
        // eraser.
        assertEquals(listOf(Color.BLACK, 255), listOf(restored.color, restored.alpha))
        assertEquals(8f, restored.strokeWidth)
        assertTrue(!restored.isDashed && !restored.isEraserOn)
    }

    @Test
    fun drawingBackgroundColourComesFromItsDialog() {
        val main = launchMain()
        val b = openTools(main)
        b.imageDrawBgColor.performClick()
        idle()
        pickColor(latestDialog(), 2)
        assertEquals(ColorPalette.Primary[2], (b.drawView.background as ColorDrawable).color)
        // The background colour is applied to the view and also saved, so it can outlive the
        // screen.
        assertEquals(ColorPalette.Primary[2], main.getSharedPreferences("draw_prefs", 0).getInt("DRAW_BACKGROUND_COLOR", 0))
    }

    @Test
    fun clearingTheDrawingAsksFirst() {
        val b = openTools(launchMain())
        drag(b.drawView, 20f, 20f, 120f, 80f)
        b.imageDrawReset.performClick()
        idle()
        // Cancelling the clear keeps the one stroke.
        click(latestDialog(), WhichButton.NEGATIVE)
        assertEquals(1, b.drawView.paths.size)

        b.imageDrawReset.performClick()
        idle()
        click(latestDialog(), WhichButton.POSITIVE)
        assertTrue(b.drawView.paths.isEmpty())
        // A confirmed clear also hides the tools panel.
        assertEquals(View.GONE, b.bottomPanel.visibility)
    }

    @Test
    fun shareSendsAPictureOfTheBoard() {
        val main = launchMain()
        (binding(main) as MainContentBinding).shareButton.performClick()
        // Share starts a chooser that wraps an ACTION_SEND intent.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val picture = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The PNG is shared through a FileProvider URI with this authority, not as a raw file
        // path.
        assertEquals("com.meldatro.apps.badmintonboard.fileprovider", picture.authority)
        assertEquals("board.png", picture.lastPathSegment)
        // The file written to cache/shared must be larger than 1000 bytes, so a real rendered
        // picture was saved, not an empty file.
        assertTrue(java.io.File(main.cacheDir, "shared/board.png").length() > 1000)
    }
}
