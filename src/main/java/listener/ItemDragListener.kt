package listener

import androidx.recyclerview.widget.RecyclerView

interface ItemDragListener {
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, i: Int)
    fun onItemMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, viewHolder1: RecyclerView.ViewHolder): Boolean
    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, i: Int)
}
