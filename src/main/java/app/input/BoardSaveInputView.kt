/*
 * Inflates the board-save layout into this view through data binding and keeps an editable board
 * name in step with its text field. The constructor stores the incoming name first and then runs
 * inflateLayout, which binds, pre-fills the field and attaches listeners in that order. After
 * that, mName always holds the field's latest text, and callers read it through name.
 */
package app.input

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.callback.DataCallback
import app.databinding.NameBindingBase
import com.meldatro.apps.badmintonboard.R

open class BoardSaveInputView : RelativeLayout {
    var binding: NameBindingBase? = null
        private set
    var mName: String? = ""
    val name: String?
        get() = mName

    /**
     * The default is a callback with no members, so this field is never null.
     */
    private var dataCallbackEvent: DataCallback = NoopDataCallback()

    constructor(context: Context, name: String? = "", attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // This must be assigned before inflateLayout, because bindText reads mName to pre-fill the
        // field.
        mName = name
        inflateLayout(context)
    }

    fun onBeforeBind() {

    }

    fun onAfterBind() {

    }

    fun inflateLayout(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_board_save_input, this, true)
        // Hands this view to the layout's binding variable (id 4)
        binding?.setVariable(4, this)
        onBeforeBind()
        onAfterBind()
        bindText()
    }

    fun bindText() {
        // A null or empty name leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(mName)) {
            binding?.nameEditText?.setText(mName)
        }

        // Listeners are attached after the pre-fill, so setting the initial text does not pass
        // through the watcher.
        addListeners()
    }

    fun addListeners() {
        binding?.nameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                /**
                 * 보드 이름이 변경될 때 동적으로 보드 이름을 변경함
                 */
                mName = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding?.nameEditText?.setOnFocusChangeListener { v, hasFocus ->
            when {
                // Gaining focus asks for a relayout, and losing it clears focus on the field.
                hasFocus -> binding?.nameEditText?.requestLayout()
                else -> binding?.nameEditText?.clearFocus()
            }

        }
    }

    class NoopDataCallback : DataCallback {
    }
}
