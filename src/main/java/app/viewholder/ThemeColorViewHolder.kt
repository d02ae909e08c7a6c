/*
 * Shows one theme color choice as two panels: team A's color fills the root layout and team B's
 * fills a preview area, each with text colored for contrast. bind stores the item and passes the
 * listener, the item and this holder to the layout. It then parses both color strings and picks
 * white or black text with AppSettings.isDarkColor. The layout can call selectColor, which hands
 * the stored item to the listener's selectThemeColor.
 */
package app.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractThemeColorItemBinding
import adapter.CustomMultiItemAdapter
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.ThemeColorData
import util.AppSettings
import base.BaseViewHolder
import viewmodel.LanguageViewModel

class ThemeColorViewHolder constructor(
    parent: ViewGroup,
    view: View,
    binding: ViewDataBinding,
    listener : LanguageViewModel?
) : BaseViewHolder<ThemeColorData>(view), View.OnClickListener {
    private var binding: AbstractThemeColorItemBinding
    private var themeColor: ThemeColorData? = null
    private var listener : LanguageViewModel? = null

    init {
        this.binding = binding as AbstractThemeColorItemBinding
        parentView = parent
        context = parent.context
        // The RecyclerView's adapter must be a CustomMultiItemAdapter, or this cast throws.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        this.listener = listener

        initListeners()
        initLayout()
    }

    fun initLayout() {

    }

    fun initListeners() {


    }

    override fun bind(data: ThemeColorData?) {
        // The item is kept so that selectColor can report the row that was last bound.
        this.themeColor = data
        binding.setVariable(6, listener)
        binding.setVariable(3, data)
        binding.setVariable(5, this)



        binding.executePendingBindings()

        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException on a color string it does not recognize.
        val teamAColor = Color.parseColor(data?.teamAColor)
        binding.rootLayout.setBackgroundColor(teamAColor)
        // Dark backgrounds get white text, light ones black.
        val teamATextColorRes = if(AppSettings.isDarkColor(teamAColor)){
            android.R.color.white
        } else {
            android.R.color.black
        }

        // The color resource is resolved against the context that init took from the parent.
        val teamATextColor = ContextCompat.getColor(context!!, teamATextColorRes)
        binding.colorNameText.setTextColor(teamATextColor)
        binding.selectButton.setTextColor(teamATextColor)


        val teamBColor = Color.parseColor(data?.teamBColor)
        binding.previewLayout.setBackgroundColor(teamBColor)
        // The condition is negated but maps to the same colors as team A: dark gives white and
        // light gives black.
        val teamBTextColorRes = if(!AppSettings.isDarkColor(teamBColor)){
            android.R.color.black
        }  else {
            android.R.color.white
        }

        val teamBTextColor = ContextCompat.getColor(context!!, teamBTextColorRes)
        binding.previewText.setTextColor(teamBTextColor)
        binding.resetButton.setTextColor(teamBTextColor)
    }

    fun selectColor(view : View){
        // The !! requires bind to have run with a non-null item before a click reaches this
        // method.
        listener?.selectThemeColor(themeColor!!)
    }


    companion object {
        fun create(parent: ViewGroup, listener : LanguageViewModel?): ThemeColorViewHolder {
            val layoutInflater  = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.viewholder_theme_color, parent, false)
            return ThemeColorViewHolder(parent, binding.root, binding, listener)
        }
    }

    override fun onClick(v: View) {
    }

}
