/*
 * Renders a placeholder row in a RecyclerView from a RecyclerEmptyData item. The create factory
 * inflates the layout with data binding and passes the binding to the constructor. The constructor
 * records the parent, its context and whichever adapter type the RecyclerView holds. bind then
 * pushes the item into the layout and hides the text view when there is no text.
 */
package app.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScoreBaseBinding
import adapter.CustomMultiItemAdapter
import com.meldatro.apps.badmintonboard.R
import model.RecyclerEmptyData
import base.BaseRecyclerAdapter
import base.BaseViewHolder

/**
 * The parent must be a RecyclerView and the binding a ScoreBaseBinding, since init casts both
 * without checking.
 */
class EmptyViewHolder constructor(
    parent: ViewGroup,
    view: View,
    binding: ViewDataBinding
) : BaseViewHolder<RecyclerEmptyData>(view), View.OnClickListener {
    private var binding: ScoreBaseBinding
    init {
        this.binding = binding as ScoreBaseBinding
        parentView = parent
        context = parent.context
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


    override fun bind(data: RecyclerEmptyData?) {
        binding.setVariable(3, data)

        binding.executePendingBindings()

        // TextUtils.isEmpty is true for both null and an empty string, so a null item or null text
        // also hides the view.
        if(TextUtils.isEmpty(data?.text)) {
            binding.firstNameText.visibility = View.GONE
        } else {
            binding.firstNameText.visibility = View.VISIBLE
        }


    }

    companion object {
        fun create(parent: ViewGroup): EmptyViewHolder {
            val layoutInflater  = LayoutInflater.from(parent.context)
            val binding  = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.viewholder_empty, parent, false)
            return EmptyViewHolder(parent, binding.root, binding)
        }
    }

    override fun onClick(v: View) {

    }

}
