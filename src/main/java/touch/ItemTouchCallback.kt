package touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BoardViewHolder
import board.BoardListAdapter

/**
 * Drags board cards up and down. A drag starts only from a card's drag handle (see
 * BoardListAdapter); each step moves the adapter's row and is reported to its drag listener.
 */
class ItemTouchCallback(private val adapter: BoardListAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(if (viewHolder is BoardViewHolder) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, 0)

    override fun isLongPressDragEnabled() = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The listener reads the positions before the adapter moves the row.
        adapter.itemDragListener?.onItemMove(recyclerView, viewHolder, target)
        adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.itemDragListener?.onItemSwiped(viewHolder, direction)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        adapter.itemDragListener?.onSelectedChanged(viewHolder, actionState)
    }
}
