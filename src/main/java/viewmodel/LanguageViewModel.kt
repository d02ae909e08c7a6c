package viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.LanguageData
import com.meldatro.apps.badmintonboard.data.ThemeColorData

/**
 * Shared by the settings screens: the selected language row, the picked preset colour pair and
 * the applied theme.
 */
class LanguageViewModel : ViewModel() {

    private val selected = MutableLiveData<Int>()

    /** The selected language row. */
    val selectedPosition: LiveData<Int> get() = selected

    private val pickedThemeColor = MutableLiveData<ThemeColorData>()
    val themeColor: LiveData<ThemeColorData> get() = pickedThemeColor

    /** The theme last applied from the settings screen. */
    private val appliedTheme = MutableLiveData<String>()

    /** The count text of the settings screen; nothing in the app gives it a value. */
    val playerCount: LiveData<String> = MutableLiveData()

    fun selectPosition(position: Int) {
        selected.value = position
    }

    /**
     * Fills languages with one row per entry of language_value_items, in the order of that array.
     * Safe off the main thread: it only reads resources and writes the given list.
     */
    fun loadLanguages(context: Context, languages: MutableList<LanguageData>) {
        val resources = context.resources
        val codes = resources.getStringArray(R.array.language_value_items)
        val names = resources.getStringArray(R.array.language_items)
        val defaultNames = resources.getStringArray(R.array.default_language_items)
        languages.clear()
        codes.forEachIndexed { index, code ->
            languages.add(LanguageData(code, names.getOrNull(index), defaultNames.getOrNull(index)))
        }
    }

    fun selectThemeColor(data: ThemeColorData) {
        pickedThemeColor.value = data
    }

    fun updateTheme(theme: String) {
        appliedTheme.value = theme
    }
}
