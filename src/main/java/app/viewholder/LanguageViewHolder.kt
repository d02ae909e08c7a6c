/*
 * Shows one row of a language picker and keeps its check mark in step with the selection held by a
 * LanguageViewModel. At construction it loads the spinner adapter and two string arrays, one of
 * names and one of codes. bind indexes both arrays by the row's position and shows the check only
 * on the selected position. Tapping calls selectItem, which moves the selection and asks the
 * adapter to redraw the previous row.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBaseBinding
import adapter.CustomMultiItemAdapter
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.LanguageData
import base.BaseViewHolder
import viewmodel.LanguageViewModel

class LanguageViewHolder constructor(
    parent: ViewGroup,
    view: View,
    binding: ViewDataBinding,
    listener : LanguageViewModel?
) : BaseViewHolder<LanguageData>(view), View.OnClickListener {
    private var binding: LanguageItemBaseBinding
    private var data: LanguageData? = null

    private var listener: LanguageViewModel? = null

    private var spinnerAdapter: ArrayAdapter<CharSequence>? = null
    private var defaultLanguageItems: Array<String>? = null
    private var languageItems: Array<String>? = null


    init {
        this.binding = binding as LanguageItemBaseBinding
        parentView = parent
        context = parent.context
        // This cast assumes the RecyclerView's adapter is a CustomMultiItemAdapter; any other
        // adapter type throws ClassCastException here.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        this.listener = listener

        loadLanguageItems()
        initLayout()
    }

    fun initLayout() {

    }

    fun loadLanguageItems(){
        spinnerAdapter = ArrayAdapter.createFromResource(
            context!!,
            R.array.language_value_items,
            android.R.layout.simple_spinner_item)
        defaultLanguageItems = context?.resources?.getStringArray(R.array.default_language_items)
        languageItems = context?.resources?.getStringArray(R.array.language_items)

    }

    override fun bind(data: LanguageData?) {
        this.data = data
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        binding.executePendingBindings()

        // Row 0 hides its code line, so the first entry shows only its name.
        if(position == 0) {
            binding.codeText.visibility = View.GONE
        } else {
            binding.codeText.visibility = View.VISIBLE
        }

        // The two resource arrays are parallel, so row n pairs the nth name with the nth code; a
        // missing array gives empty text.
        binding.nameText.text = defaultLanguageItems?.get(position) ?: ""
        binding.codeText.text = languageItems?.get(position) ?: ""

        val isSelected = listener?.selectedPosition?.value == position
        if(isSelected) {
            binding.checkImage.visibility = View.VISIBLE
        } else {
            binding.checkImage.visibility = View.GONE
        }
    }

    fun selectItem(v: View) {
       // The old position is read before selectPosition so that it still names the previously
       // checked row. For example, if row 2 was checked and row 5 is tapped, row 5 shows its check
       // at once and notifyItemChanged(2) rebinds row 2.
       val lastSelectedPosition = listener?.selectedPosition?.value!!

        listener?.selectPosition(position)
        binding.checkImage.visibility = View.VISIBLE

        adapter?.notifyItemChanged(lastSelectedPosition)
    }


    companion object {
        fun create(parent: ViewGroup, listener : LanguageViewModel?): LanguageViewHolder {
            val layoutInflater  = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.viewholder_language, parent, false)
            return LanguageViewHolder(parent, binding.root, binding, listener)
        }
    }

    override fun onClick(v: View) {
    }

}
