/*
 * Shows one row of a "more" list bound to a MoreItem, switching between a count and a more
 * indicator. The create factory inflates the layout, and the constructor records the parent, its
 * context and the adapter. bind hands the item and this holder to the layout and logs the count.
 * It then sets the item's own visibility fields instead of touching the views directly.
 */
package app.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoreItemBaseBinding
import adapter.CustomMultiItemAdapter
import com.meldatro.apps.badmintonboard.R
import model.MoreItem
import app.logging.AppLogger
import base.BaseRecyclerAdapter
import base.BaseViewHolder

class MoreViewHolder constructor(
    parent: ViewGroup,
    view: View,
    binding: ViewDataBinding
) : BaseViewHolder<MoreItem>(view), View.OnClickListener {
    private var binding: MoreItemBaseBinding

    init {
        this.binding = binding as MoreItemBaseBinding
        parentView = parent
        context = parent.context
        // At most one of adapter or baseAdapter is set, depending on the RecyclerView's adapter
        // type; for any other type neither is set.
        if((parentView as RecyclerView).adapter is CustomMultiItemAdapter){
            adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        } else if((parentView as RecyclerView).adapter is BaseRecyclerAdapter<*>) {
            baseAdapter = (parentView as RecyclerView).adapter as BaseRecyclerAdapter<*>
        }
        initListeners()
        initLayout()
    }

    fun initLayout() {

    }

    fun initListeners() {


    }


    override fun bind(item: MoreItem?) {
        binding.setVariable(3, item)
        binding.setVariable(5, this)
        binding.executePendingBindings()

        AppLogger.log(item?.count)

        // A missing, empty or "0" count shows the more indicator and hides the count; for example,
        // a count of "3" shows the count instead. A null item skips both setters.
        if (TextUtils.isEmpty(item?.count) || item?.count == "0") {
            item?.setMoreVisibility(View.VISIBLE)
            item?.setCountVisibility(View.GONE)
        } else {
            item?.setMoreVisibility(View.GONE)
            item?.setCountVisibility(View.VISIBLE)
        }
    }

    fun handleClick(view:View){

    }

    companion object {
        fun create(parent: ViewGroup): MoreViewHolder {
            val layoutInflater  = LayoutInflater.from(parent.context)
            val binding  = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.viewholder_more, parent, false)
            return MoreViewHolder(parent, binding.root, binding)
        }
    }

    override fun onClick(v: View) {

    }

}
