package app.logging

import android.util.Log

/**
 * The app's log. Every line goes to android.util.Log under one tag.
 */
object AppLogger {
    private const val TAG = "BadmintonBoard"

    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun log(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun d(throwable: Throwable, message: String) {
        Log.d(TAG, message, throwable)
    }

    fun e(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
    }

    fun i(message: String) {
        Log.i(TAG, message)
    }

    /**
     * The same log, each line prefixed with the class that wrote it.
     */
    object tagged {
        fun log(message: String?) {
            Log.d(TAG, "[${caller()}] $message")
        }

        fun log(format: String, vararg args: Any?) {
            Log.d(TAG, "[${caller()}] " + String.format(format, *args))
        }

        private fun caller(): String {
            val frame = Throwable().stackTrace.firstOrNull { !it.className.startsWith(AppLogger::class.java.name) }
            return frame?.className?.substringAfterLast('.') ?: ""
        }
    }
}
