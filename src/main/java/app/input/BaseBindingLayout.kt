/*
 * Open RelativeLayout base exposing a binding that only this class can set, plus a public callback
 * slot.
 */
package app.input

import android.widget.RelativeLayout
import app.callback.DataCallback
import app.databinding.NativeAdBindingBase

open class BaseBindingLayout protected constructor() : RelativeLayout(null) {
    var binding: NativeAdBindingBase? = null
        private set
    var dataCallbackEvent: DataCallback? = null
}
