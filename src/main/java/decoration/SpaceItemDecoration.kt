package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space (px) after each row, below it in a vertical list (orientation 1) or right of it in
 * a horizontal one. setInsets pads the list itself (left, top, right, bottom, px) and lets rows
 * scroll through the padding.
 */
class SpaceItemDecoration(private val orientation: Int, private val space: Float) : RecyclerView.ItemDecoration() {

    fun setInsets(recyclerView: RecyclerView, left: Float, top: Float, right: Float, bottom: Float) {
        recyclerView.setPadding(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        recyclerView.clipToPadding = false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = space.toInt() else outRect.right = space.toInt()
    }
}
