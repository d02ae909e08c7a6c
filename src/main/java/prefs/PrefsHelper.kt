package prefs

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat

/**
 * The drawing tools' own store (palette colour, custom colour, drawing background), kept apart
 * from the settings so that clearing it touches nothing else.
 */
object PrefsHelper {
    private const val FILE_NAME = "draw_prefs"

    private fun prefs(context: Context) = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    /** Forgets every drawing-tool choice. */
    fun clear(context: Context) {
        prefs(context).edit().clear().apply()
    }

    /** Shows [color] on [view]: an image's tint, or else its background's tint. */
    fun setTintColor(view: View, color: Int) {
        val tint = ColorStateList.valueOf(color)
        if (view is ImageView) {
            ImageViewCompat.setImageTintList(view, tint)
        } else {
            ViewCompat.setBackgroundTintList(view, tint)
        }
    }
}
