// Stand-in for the drawing widget library (com.divyanshu.draw), written from this app's callers:
// the pen of one stroke. It is a map value in BoardInfoData/DrawInfoData and goes to JSON with them.
package com.divyanshu.draw.widget

import android.graphics.Color
import java.io.Serializable

data class PaintOptions(
    var color: Int = Color.BLACK,
    var strokeWidth: Float = 8f,
    var alpha: Int = 255,
    var isEraserOn: Boolean = false,
    var isDashed: Boolean = false
) : Serializable
