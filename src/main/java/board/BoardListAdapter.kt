package board

import adapter.CustomMultiItemAdapter
import android.view.ViewGroup
import app.viewholder.BoardViewHolder
import com.bumptech.glide.RequestManager
import listener.ItemClearListener
import listener.ItemDragListener
import viewmodel.MainViewModel

/**
 * The saved boards, one BoardViewHolder card each. A long press on a card's drag handle reaches
 * the clear listener, which starts the drag; ItemTouchCallback reports the drag to the drag
 * listener.
 */
class BoardListAdapter(private val viewModel: MainViewModel, private val requestManager: RequestManager) : CustomMultiItemAdapter() {

    var itemDragListener: ItemDragListener? = null
        private set
    private var itemClearListener: ItemClearListener? = null

    fun setDragListener(listener: ItemDragListener) {
        itemDragListener = listener
    }

    fun setClearListener(listener: ItemClearListener) {
        itemClearListener = listener
    }

    override fun getItemLongClickListener() = OnItemLongClickListener { holder -> itemClearListener?.onItemClear(holder) }

    override fun createRowHolder(parent: ViewGroup, viewType: Int) = BoardViewHolder.create(parent, viewModel)
}
