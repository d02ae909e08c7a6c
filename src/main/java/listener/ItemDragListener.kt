/*
 * The three calls ItemTouchCallback forwards for each drag step, each swipe and each change of the
 * dragged row.
 */
package listener

import androidx.recyclerview.widget.RecyclerView

interface ItemDragListener {
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)
    fun onItemMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean
    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
}
