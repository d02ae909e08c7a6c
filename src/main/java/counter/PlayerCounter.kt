/*
 * Keeps a whole-number value that two views step up and down. Each bound view gets three
 * listeners: a click listener for a single step, a long-click listener that starts a repeating
 * Runnable on the main-thread handler, and a touch listener that stops it on release. increment
 * and decrement keep the bounds and report to the listener.
 */
package counter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * A counter driven by a plus and a minus view. A tap steps the value once; holding a view down
 * repeats the step every delay ms. The value stays within min..max, or wraps round when circular;
 * the listener hears only steps that changed it.
 */
class PlayerCounter private constructor(builder: Builder) {

    interface Listener {
        fun onIncrement(view: View?, number: Long)
        fun onDecrement(view: View?, number: Long)
    }

    private val min = builder.min
    private val max = builder.max
    private val circular = builder.circular
    private val delay = builder.delay.toLong()
    private val step = builder.step
    private val listener = builder.listener
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One slot for both views, so lifting a finger from either cancels whichever repeat is
     * running.
     */
    private var repeater: Runnable? = null

    /**
     * Start value from the Builder, taken as given without a range check.
     */
    var value: Int = builder.value.toInt()

    init {
        builder.plusView?.let { bind(it, ::increment) }
        builder.minusView?.let { bind(it, ::decrement) }
    }

    private fun increment(view: View) {
        // With min 0, max 11 and step 1: at 10 the value becomes 11. At 11 it becomes 0 if
        // circular; otherwise the method returns without calling the listener. Wrapping lands on
        // min itself, not on a carried-over remainder.
        value = when {
            value + step <= max -> value + step
            circular -> min
            else -> return
        }
        listener?.onIncrement(view, value.toLong())
    }

    private fun decrement(view: View) {
        value = when {
            value - step >= min -> value - step
            circular -> max
            else -> return
        }
        listener?.onDecrement(view, value.toLong())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bind(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
        view.setOnLongClickListener {
            val repeat = object : Runnable {
                override fun run() {
                    // Runs the step at once, then reposts itself every delay ms until the touch
                    // listener removes it.
                    action(view)
                    handler.postDelayed(this, delay)
                }
            }
            repeater = repeat
            handler.post(repeat)
            // Returning true consumes the long press, so no extra click step fires on release.
            true
        }
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                repeater?.let { handler.removeCallbacks(it) }
                repeater = null
            }
            // Returning false leaves the event to the view, so its click and long-click handling
            // still run.
            false
        }
    }

    class Builder {
        internal var plusView: View? = null
        internal var minusView: View? = null
        internal var min = 0
        internal var max = 0
        internal var circular = false
        internal var delay = 0
        internal var step = 1
        internal var value = 0L
        internal var listener: Listener? = null

        fun plusView(view: View) = apply { plusView = view }
        fun minusView(view: View) = apply { minusView = view }
        fun min(min: Int) = apply { this.min = min }
        fun max(max: Int) = apply { this.max = max }
        fun circular(circular: Boolean) = apply { this.circular = circular }
        fun delay(delay: Int) = apply { this.delay = delay }
        fun step(step: Int) = apply { this.step = step }
        fun value(value: Long) = apply { this.value = value }
        fun listener(listener: Listener) = apply { this.listener = listener }
        fun build() = PlayerCounter(this)
    }
}
