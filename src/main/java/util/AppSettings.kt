package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.preference.PreferenceManager
import android.util.TypedValue
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.gms.ads.AdSize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's settings store (the default SharedPreferences file, one for every screen) and the
 * small display helpers the screens share. [displayHelper] and [DisplayHelper] reach the same
 * store.
 */
object AppSettings {

    private const val INTERACTION_COUNT = "INTERACTION_COUNT"

    /** The same helpers under the name the settings screen's remove-ads checks use. */
    val displayHelper: AppSettings
        get() = this

    private fun prefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun getBoolean(context: Context?, key: String, default: Boolean): Boolean =
        context?.let { prefs(it).getBoolean(key, default) } ?: default

    fun putBoolean(context: Context?, key: String, value: Boolean) {
        context?.let { prefs(it).edit().putBoolean(key, value).apply() }
    }

    fun getInt(context: Context, key: String, default: Int): Int = prefs(context).getInt(key, default)

    fun putInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }

    fun getFloat(context: Context, key: String, default: Float): Float = prefs(context).getFloat(key, default)

    fun putFloat(context: Context, key: String, value: Float) {
        prefs(context).edit().putFloat(key, value).apply()
    }

    fun getString(context: Context, key: String, default: String): String =
        prefs(context).getString(key, default) ?: default

    /** A stored string, or "" when none is stored (the ad unit ids are read this way). */
    fun getString(context: Context, key: String): String = getString(context, key, "")

    fun putString(context: Context?, key: String, value: String) {
        context?.let { prefs(it).edit().putString(key, value).apply() }
    }

    /** Counts the user's actions on the settings screen, in steps of [count]. */
    fun recordInteraction(context: Context, count: Int) {
        putInt(context, INTERACTION_COUNT, getInt(context, INTERACTION_COUNT, 0) + count)
    }

    /** An adaptive banner as wide as the screen. */
    fun getAdSize(activity: Activity): AdSize {
        val metrics = activity.resources.displayMetrics
        val adWidth = (metrics.widthPixels / metrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    fun adUnitId(context: Context, key: String): String = getString(context, key)

    /** Opens the app's page in the store app, or in the browser when no store app is there. */
    fun openStoreRating(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    fun showToast(context: Context?, message: String?) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun toHtml(html: String): CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** [time] in ms written with [pattern]; "" when either is missing. */
    fun formatDate(time: Long?, pattern: String?): CharSequence {
        if (time == null || pattern == null) return ""
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /**
     * True when [color] is dark, so white text and lines read well on it; every caller draws
     * white on true and black on false.
     */
    fun isDarkColor(color: Int): Boolean {
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness >= 0.5
    }

    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    /** The drawable [resId] drawn into a bitmap of its own size (48 dp when it has none). */
    fun getBitmap(context: Context, resId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        val fallback = dpToPx(context, 48f).toInt()
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else fallback
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else fallback
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    /** The colour of the colour resource [colorRes]; 0 (no resource) gives transparent. */
    @JvmStatic
    fun getThemeColor(context: Context, colorRes: Int): Int =
        if (colorRes == 0) Color.TRANSPARENT else ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The helper that the language screen calls by this name. */
    object DisplayHelper {
        fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
            AppSettings.getBoolean(context, key, default)
    }
}
