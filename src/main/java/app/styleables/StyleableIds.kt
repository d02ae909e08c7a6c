package app.styleables

import com.meldatro.apps.badmintonboard.R

/**
 * The attribute arrays of res/values/attrs.xml (R.styleable.*), read by index: CustomToolbar
 * (0 = backButtonStyle), ScrollArrowView (0 = arrowBackground, 1 = arrowColor, 2 = arrowDirection)
 * and BoardView (0 = groundStyleType).
 */
object StyleableIds {
    val customToolbarAttrs: IntArray get() = R.styleable.CustomToolbar
    val scrollArrowViewAttrs: IntArray get() = R.styleable.ScrollArrowView
    val boardViewAttrs: IntArray get() = R.styleable.BoardView
}
