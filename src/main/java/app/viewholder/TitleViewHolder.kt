/*
 * A view holder for a title string that, on bind, passes the title and itself into a nullable
 * binding and runs its pending bindings.
 */
package app.viewholder

import android.view.View
import app.databinding.AbstractAdNativeBinding
import base.BaseViewHolder

class TitleViewHolder protected constructor() : BaseViewHolder<String>(null), View.OnClickListener {

    private var binding: AbstractAdNativeBinding? = null
    override fun bind(title: String?) {
        binding!!.setVariable(3, title)
        binding!!.setVariable(5, this)
        binding!!.executePendingBindings()
    }


    override fun onClick(v: View) {

    }

    companion object

}
