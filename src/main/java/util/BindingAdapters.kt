package util

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.badmintonboard.view.ScrollArrowView

/** The helpers that the bindings and SettingActivity call for their views. */
object BindingAdapters {

    /** Shows a colour on a swatch: tints its image, or fills it when it has none. */
    @JvmStatic
    fun setViewColor(view: ImageView, color: Int) {
        if (view.drawable != null) view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        else view.setBackgroundColor(color)
    }

    /**
     * Links the arrow to the list: it shows once the list is scrolled past its first row, and a
     * tap on it scrolls the list back to the top.
     */
    @JvmStatic
    fun bindScrollArrow(arrow: ScrollArrowView, recyclerView: RecyclerView) {
        arrow.setVisibleArrow(View.GONE)
        arrow.setOnClickListener { recyclerView.smoothScrollToPosition(0) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val first = (rv.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                if (first == 0) arrow.setVisibleArrow(View.GONE)
                else if (first > 0) arrow.setVisibleArrow(View.VISIBLE)
            }
        })
    }

    @JvmStatic
    fun setText(view: TextView, text: String?) {
        view.text = text
    }

    @JvmStatic
    fun setCountText(view: TextView, count: String?) {
        view.text = count
    }
}
