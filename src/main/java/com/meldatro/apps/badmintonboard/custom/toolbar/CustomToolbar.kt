/*
 * A Toolbar whose navigation icon comes from a named back-button style. On construction it removes
 * content insets, applies the toolbar elevation, reads the backButtonStyle XML attribute and
 * resolves it through updateBackIcon into a drawable id. setDisplayHomeAsUpEnabled later shows
 * that drawable or clears it. Style names live in the Styles companion and are compared by string
 * equality, so a changed style takes effect only after updateBackIcon and then
 * setDisplayHomeAsUpEnabled(true) run in that order.
 */
package com.meldatro.apps.badmintonboard.custom.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.meldatro.apps.badmintonboard.R
import util.ObjectUtils

class CustomToolbar(context: Context, attr: AttributeSet?) : Toolbar(context, attr) {
    var backIb: ImageButton? = null
        private set
    var back: Boolean = true
    /**
     * Setting a listener also forwards it to backIb, but only when that button is non-null.
     */
    var onBackClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            backIb?.setOnClickListener(field)
        }
    var backButtonStyle : String = Styles.backStyle
    /**
     * Drawable id shown as the navigation icon; updateBackIcon keeps it in step with
     * backButtonStyle.
     */
    var backKeyResId = R.drawable.ic_baseline_arrow_back_24

    init {
        setContentInsetsRelative(0, 0)
        setContentInsetStartWithNavigation(0)
        // getDimension returns a float that is cut to whole pixels and widened back, so 4.5
        // becomes 4.0.
        setElevation(getResources().getDimension(R.dimen.toolbar_elevation_size).toInt().toFloat())
        // backButtonStyle is read as the style name; missing or empty keeps the
        // default back style.
        val array = context.obtainStyledAttributes(attr, R.styleable.CustomToolbar)

        try{
            if(!ObjectUtils.isEmpty(array.getString(R.styleable.CustomToolbar_backButtonStyle))){
                this.backButtonStyle = array.getString(R.styleable.CustomToolbar_backButtonStyle)!!
            }

        }finally {
            array.recycle()
        }

        // Runs after the attribute read so backKeyResId follows the style given in XML.
        updateBackIcon(context)
    }

    /**
     * A chain of exact string matches; for example "white_close" selects ic_baseline_close_24_w.
     */
    fun updateBackIcon(context : Context){
        // A name matching no style leaves backKeyResId at its previous value. Call this again
        // after changing backButtonStyle.
        if(backButtonStyle == Styles.backStyle) backKeyResId = R.drawable.ic_baseline_arrow_back_24
        else if(backButtonStyle == Styles.blackBackStyle) backKeyResId = R.drawable.ic_baseline_arrow_back_24_b
        else if(backButtonStyle == Styles.whiteBackStyle) backKeyResId = R.drawable.ic_baseline_arrow_back_24_w
        else if(backButtonStyle == Styles.whiteBgBlackBackStyle) backKeyResId = R.drawable.selector_white_bg_black_back
        else if(backButtonStyle == Styles.blackBgWhiteBackStyle) backKeyResId = R.drawable.selector_black_bg_white_back
        else if(backButtonStyle == Styles.closeStyle) backKeyResId = R.drawable.ic_baseline_close_24
        else if(backButtonStyle == Styles.blackCloseStyle) backKeyResId = R.drawable.ic_baseline_close_24_b
        else if(backButtonStyle == Styles.whiteCloseStyle) backKeyResId = R.drawable.ic_baseline_close_24_w
        else if(backButtonStyle == Styles.whiteBgBlackCloseStyle) backKeyResId = R.drawable.selector_white_bg_black_close
        else if(backButtonStyle == Styles.blackBgWhiteCloseStyle) backKeyResId = R.drawable.selector_black_bg_white_close
    }

    /**
     * True loads backKeyResId as navigationIcon, so it shows the icon as of the last
     * updateBackIcon call; false removes the icon.
     */
    fun setDisplayHomeAsUpEnabled(showHomeAsUp : Boolean){

        if(showHomeAsUp){

            val array = this.getContext().obtainStyledAttributes(null, intArrayOf(android.R.attr.homeAsUpIndicator), android.R.attr.actionBarStyle, 0)

            try{
                this.navigationIcon = ContextCompat.getDrawable(this.getContext(), backKeyResId)
            }finally {
                array.recycle()
            }
        }else{
            this.navigationIcon = null
        }
    }

    /**
     * The names are mutable vars, so reassigning one changes which attribute value updateBackIcon
     * matches.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Styles {
        companion object Style {
            var backStyle: String = "back"
            var closeStyle: String = "close"
            var blackBackStyle: String = "black_back"
            var whiteBackStyle: String = "white_back"
            var blackBgWhiteBackStyle: String = "black_bg_white_back"
            var whiteBgBlackBackStyle: String = "white_bg_black_back"
            var blackCloseStyle: String = "black_close"
            var whiteCloseStyle: String = "white_close"
            var blackBgWhiteCloseStyle: String = "black_bg_white_close"
            var whiteBgBlackCloseStyle: String = "white_bg_black_close"
        }
    }
}
