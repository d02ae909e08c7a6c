package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.EmptyViewHolder
import base.BaseViewHolder
import model.RecyclerEmptyData

/**
 * The adapter of the app's lists. Its rows are currentState, each bound through the holder that
 * createRowHolder gives. Once the rows are loaded (setLoaded) and there are none, it shows one
 * EmptyViewHolder row with emptyData, which EmptyDataObserver takes from the KRecyclerView.
 */
abstract class CustomMultiItemAdapter : RecyclerView.Adapter<BaseViewHolder<*>>() {

    fun interface OnItemLongClickListener {
        fun onItemLongClick(holder: BaseViewHolder<*>)
    }

    val currentState: MutableList<Any?> = ArrayList()
    var emptyData: RecyclerEmptyData? = null
    private var loaded = false

    abstract fun createRowHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*>

    open fun getItemLongClickListener(): OnItemLongClickListener? = null

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    /** Removes the holder's row; rowsAbove is the number of rows shown above currentState's first. */
    fun removeItem(holder: BaseViewHolder<*>, rowsAbove: Int) {
        val index = holder.bindingAdapterPosition - rowsAbove
        if (index in currentState.indices) currentState.removeAt(index)
    }

    fun moveItem(from: Int, to: Int) {
        if (from !in currentState.indices || to !in currentState.indices) return
        currentState.add(to, currentState.removeAt(from))
        notifyItemMoved(from, to)
    }

    private fun showsEmpty() = loaded && currentState.isEmpty() && emptyData != null

    override fun getItemCount() = if (showsEmpty()) 1 else currentState.size

    override fun getItemViewType(position: Int) = if (showsEmpty()) TYPE_EMPTY else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (viewType == TYPE_EMPTY) EmptyViewHolder.create(parent) else createRowHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<Any?>).bindItem(if (holder is EmptyViewHolder) emptyData else currentState[position])
    }

    companion object {
        const val TYPE_EMPTY = -1
    }
}
