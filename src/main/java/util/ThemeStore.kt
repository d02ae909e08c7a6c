package util

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies the app theme chosen in Settings (a value of R.array.theme_value_items).
 */
object ThemeStore {

    fun applyTheme(theme: String) {
        val mode = when (theme) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
