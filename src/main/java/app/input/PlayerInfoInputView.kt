/*
 * Lets the user edit a player's name, number, description and position, working on the object
 * returned by clone() of the data passed in. The constructor stores that object and inflates the
 * layout, and bindFields then fills the three edit texts and the title before attaching listeners.
 * Each watcher writes every change straight back into mPlayerInfoData, and the position is chosen
 * through a single-choice dialog. Callers read playerInfoData to get the edited result.
 */
package app.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.callback.DataCallback
import app.databinding.FieldsBindingBase
import app.logging.AppLogger
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.PlayerInfoData

open class PlayerInfoInputView : RelativeLayout {
    var binding: FieldsBindingBase? = null
        private set
    var mPlayerInfoData: PlayerInfoData = PlayerInfoData()
    val playerInfoData: PlayerInfoData
        get() = mPlayerInfoData
    /**
     * positionValues and positionLabels are parallel arrays loaded each time the dialog opens, so
     * one index gives both the stored value and its shown label.
     */
    private var positionValues: Array<String> = arrayOf()
    private var positionLabels: Array<String> = arrayOf()

    /**
     * The default is a callback with no members, so this field is never null.
     */
    private var dataCallbackEvent: DataCallback = PlayerInfoNoopCallback()

    constructor(
        context: Context,
        playerInfoData: PlayerInfoData,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // The data is assigned before inflateLayout because bindFields reads it to fill the
        // fields.
        this.mPlayerInfoData = playerInfoData.clone()
        inflateLayout(context)
    }

    fun onBeforeBind() {

    }

    fun onAfterBind() {

    }

    fun inflateLayout(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_player_info_input, this, true)
        // Hands this view to the layout's binding variable (id 4)
        binding?.setVariable(4, this)
        onBeforeBind()
        onAfterBind()
        bindFields()
    }

    fun bindFields() {
        // secondEditText holds the name, thirdEditText the number, firstEditText the description,
        // and titleText the position.
        binding?.secondEditText?.setText(mPlayerInfoData.name)
        binding?.thirdEditText?.setText(mPlayerInfoData.number.toString())
        binding?.firstEditText?.setText(mPlayerInfoData.description)
        binding?.titleText?.setText(mPlayerInfoData.position)

        // Listeners are attached after the initial setText calls, so the pre-fill does not run the
        // watchers.
        addListeners()
    }

    // Lets the user pick the player's position from a single-choice dialog.
    fun showPositionDialog(v: View) {
        // Focus is cleared on all three fields before the dialog opens, which also triggers their
        // focus-change listeners.
        binding?.secondEditText?.clearFocus()
        binding?.thirdEditText?.clearFocus()
        binding?.firstEditText?.clearFocus()

        positionValues = resources.getStringArray(R.array.position_value_items)
        positionLabels = resources.getStringArray(R.array.position_items)

        val adapter = ArrayAdapter.createFromResource(context, R.array.position_value_items,
            android.R.layout.simple_spinner_item)
        // The adapter only looks up the current position value's index in the value array, for
        // example 2 if it is the third entry. getPosition returns -1 when the value is not found.
        val position = adapter.getPosition(playerInfoData.position)

        MaterialDialog(context).apply {
            title(R.string.text_for_position)

            listItemsSingleChoice(R.array.position_items, initialSelection = position) { _, index, text ->
                AppLogger.tagged.log("index : %d, text : %s", index, text)
                // The dialog lists the labels array but stores from the values array at the same
                // index. Picking index 1 stores positionValues[1] and shows positionLabels[1].
                // Choosing the already selected index changes nothing.
                if (index != position) {
                    AppLogger.tagged.log("index : $index")

                    val value = positionValues[index]
                    playerInfoData.position = value
                    binding?.titleText?.setText(positionLabels[index])
                }
            }

            // The OK handler is empty because the selection is already applied in the list
            // callback.
            positiveButton(android.R.string.ok) {
            }

            negativeButton(android.R.string.cancel)

            show()
        }
    }

    fun addListeners() {
        binding?.secondEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The name is overwritten on each keystroke, so clearing the field stores an empty
                // string.
                mPlayerInfoData.name = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding?.secondEditText?.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> binding?.secondEditText?.requestLayout()
                else -> binding?.secondEditText?.clearFocus()
            }

        }

        // The length filter caps input at three characters, so the parsed number is at most 999
        // and cannot overflow an Int.
        binding?.thirdEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        binding?.thirdEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Text that does not parse falls back to 0, as does an empty field. For example,
                // "07" gives 7 and "-" gives 0.
                if (!TextUtils.isEmpty(s)) {
                    mPlayerInfoData.number = s.toString().toIntOrNull() ?: 0
                } else {
                    mPlayerInfoData.number = 0
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding?.thirdEditText?.setOnFocusChangeListener { _, hasFocus ->
            when {
                // This follows the same focus handling as the name field: relayout on focus,
                // clearFocus on blur.
                hasFocus -> binding?.thirdEditText?.requestLayout()
                else -> binding?.thirdEditText?.clearFocus()
            }

        }

        binding?.firstEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The description mirrors the field text exactly, including an empty string when
                // cleared.
                mPlayerInfoData.description = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding?.firstEditText?.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> binding?.firstEditText?.requestLayout()
                else -> binding?.firstEditText?.clearFocus()
            }

        }
    }

    /**
     * Member-less DataCallback used as this view's default callback.
     */
    class PlayerInfoNoopCallback : DataCallback {
    }
}
