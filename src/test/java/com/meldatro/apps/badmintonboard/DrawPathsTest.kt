/*
 * Renders real pixels with native graphics to test the board's freehand drawing layer. The tests
 * cover strokes, dashed lines, undo and redo, the eraser and clearing, and check that a drawing
 * saved with a board shows in the list miniature and again when that board is opened. Strokes are
 * faked as down, move and up events through AppStart.touch. Views are drawn into ARGB bitmaps,
 * which are compared pixel by pixel or by counting non-transparent pixels.
 */
package com.meldatro.apps.badmintonboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import app.input.BoardSaveInputView
import app.viewholder.BoardViewHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.divyanshu.draw.widget.DrawView
import com.meldatro.apps.badmintonboard.AppStart.binding
import com.meldatro.apps.badmintonboard.AppStart.idle
import com.meldatro.apps.badmintonboard.AppStart.idleUntil
import com.meldatro.apps.badmintonboard.AppStart.launchMain
import com.meldatro.apps.badmintonboard.AppStart.touch
import com.meldatro.apps.badmintonboard.ui.main.main.BoardListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawPathsTest {

    /**
     * fill lets a caller type into the dialog before the positive button is pressed; idling then
     * runs the work the button posted.
     */
    private fun confirmLatestDialog(fill: (MaterialDialog) -> Unit = {}) {
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        fill(dialog)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle()
    }

    private fun stroke(view: DrawView, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY)
        // One move at the midpoint gives the path a segment between the down and up points.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2)
        touch(view, MotionEvent.ACTION_UP, toX, toY)
        idle()
    }

    /** What [view] shows on screen. */
    private fun picture(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /**
     * Counts pixels that are not 0, the fully transparent value. A stroke on a transparent bitmap
     * therefore counts the pixels it covered.
     */
    private fun painted(bitmap: Bitmap) =
        IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }.count { it != 0 }

    @Test
    fun aDrawingSavedWithABoardComesBackInTheListAndWhenTheBoardIsOpened() {
        val main = launchMain()
        val b = binding(main)
        val draw = b.drawView
        b.drawButton.performClick() // opens the drawing tools
        idle()
        // Coordinates are fractions of the view size, so the strokes fit whatever size the view is
        // laid out at.
        stroke(draw, draw.width * 0.2f, draw.height * 0.2f, draw.width * 0.8f, draw.height * 0.4f)
        b.imageDrawLineDash.performClick()
        stroke(draw, draw.width * 0.2f, draw.height * 0.7f, draw.width * 0.8f, draw.height * 0.7f)
        // Undoing the dashed stroke leaves one path to draw and one undone path to keep.
        b.imageDrawUndo.performClick()
        b.drawButton.performClick() // closes the drawing tools: the board takes its full height again
        idle()
        val drawing = picture(draw)
        assertEquals(1, draw.paths.size)
        assertEquals(1, draw.undonePaths.size)

        // Save the board, then clear the drawing (it then lives only in the saved board).
        b.saveButton.performClick()
        confirmLatestDialog { (it.getCustomView() as BoardSaveInputView).binding!!.nameEditText.setText("Drills") }
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.text_for_saved) }
        // Clearing after the save means that any drawing seen later can only have come from the
        // saved board.
        b.imageDrawReset.performClick()
        confirmLatestDialog()
        assertEquals(0, draw.paths.size)

        // The list's miniature shows the saved drawing, scaled to the smaller board.
        b.boardListButton.performClick()
        idle()
        val list = main.getCurrentFragment() as BoardListFragment
        val recycler = list.binding!!.recyclerView
        var row: BoardViewHolder? = null
        // Polls until the first board row's miniature has loaded its one path, since rows bind
        // asynchronously.
        idleUntil {
            row = (0 until (recycler.adapter?.itemCount ?: 0)).map { recycler.findViewHolderForAdapterPosition(it) }
                .filterIsInstance<BoardViewHolder>().firstOrNull()
            row?.itemView?.findViewById<DrawView>(R.id.draw_view)?.paths?.size == 1
        }
        val miniature = row!!.itemView.findViewById<DrawView>(R.id.draw_view)
        assertTrue(miniature.width < draw.width)
        // The smaller miniature covers fewer pixels than the full board but at least one.
        assertTrue(painted(picture(miniature)) in 1 until painted(drawing))

        // Open it: the drawing comes back, with the undone dashed stroke ready for redo.
        row!!.itemView.performClick()
        idle()
        val reopened = binding(main).drawView
        idleUntil { reopened.paths.size == 1 }
        // The reopened drawing must match the picture taken before saving pixel for pixel.
        assertTrue(drawing.sameAs(picture(reopened)))
        assertEquals(1, reopened.undonePaths.size)
        binding(main).imageDrawRedo.performClick()
        // After redo, the solid stroke comes first and the dashed one second, matching the order
        // they were drawn.
        assertEquals(listOf(false, true), reopened.paths.values.map { it.isDashed })
    }

    @Test
    fun aNewStrokeEndsRedoUndoAfterClearingBringsTheDrawingBackAndTheEraserClears() {
        val b = binding(launchMain())
        val draw = b.drawView
        b.drawButton.performClick() // opens the drawing tools
        idle()
        stroke(draw, 20f, 20f, 120f, 20f)
        stroke(draw, 20f, 60f, 120f, 60f)
        b.imageDrawUndo.performClick()
        stroke(draw, 20f, 100f, 120f, 100f)
        // The new stroke after the undo discarded the undone one, so redo changes nothing and two
        // paths remain.
        b.imageDrawRedo.performClick() // nothing left to redo after a new stroke
        assertEquals(2, draw.paths.size)
        // The first stroke runs along y = 20 from x = 20 to 120, so (70, 20) lies on it.
        assertTrue(picture(draw).getPixel(70, 20) != 0)

        b.imageDrawEraser.performClick()
        // This vertical eraser stroke from y = 5 to 35 at x = 70 crosses the first stroke and
        // clears that pixel.
        stroke(draw, 70f, 5f, 70f, 35f)
        assertEquals(0, picture(draw).getPixel(70, 20))

        b.imageDrawReset.performClick()
        confirmLatestDialog()
        assertEquals(0, draw.paths.size)
        b.drawButton.performClick()
        idle()
        b.imageDrawUndo.performClick()
        // Undo after clearing brings back all 3 paths: the two strokes and the eraser stroke.
        assertEquals(3, draw.paths.size)
    }
}
