package base

import adapter.CustomMultiItemAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row. Subclasses override bind or bindItem; adapters call bindItem, which goes to bind
 * unless overridden.
 */
abstract class BaseViewHolder<T>(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    var parentView: ViewGroup? = null
    var context: Context? = null
    var adapter: CustomMultiItemAdapter? = null
    var baseAdapter: BaseRecyclerAdapter<*>? = null

    open fun bind(item: T?) {}

    open fun bindItem(item: T?) = bind(item)
}
