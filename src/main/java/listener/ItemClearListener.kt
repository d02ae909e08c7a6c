/*
 * A callback that receives the view holder of a cleared list row.
 */
package listener

import base.BaseViewHolder

interface ItemClearListener {
    fun onItemClear(viewHolder: BaseViewHolder<*>)
}
