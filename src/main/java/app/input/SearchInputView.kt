/*
 * RelativeLayout holding a search binding that only this class can set, and a stored editor-action
 * listener.
 */
package app.input

import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.SearchBindingBase

class SearchInputView protected constructor() : RelativeLayout(null) {
    var binding: SearchBindingBase? = null
        private set
    private var editorActionListener: TextView.OnEditorActionListener? = null

    fun setOnEditorActionListener(searchOnEditorActionListener: TextView.OnEditorActionListener?) {
        // Only keeps the listener; passing null clears it.
        editorActionListener = searchOnEditorActionListener
    }
}
