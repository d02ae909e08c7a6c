package manager

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import common.LanguageStore
import constants.SettingKeys
import util.AppSettings
import java.util.Locale

/**
 * Applies the saved language (LanguageStore.AppVersionStrings.saveLanguage) to each screen.
 */
object LocaleManager {

    /** The saved language, a value of language_value_items. */
    fun getLanguage(): String = LanguageStore.AppVersionStrings.currentLanguage()

    /**
     * [context] wrapped in the saved language; a screen calls it from attachBaseContext.
     * "default" keeps the device language.
     */
    fun setLocale(context: Context): Context {
        LanguageStore.attach(context)
        val language = AppSettings.getString(context, SettingKeys.LANGUAGE, LanguageStore.AppVersionStrings.DEFAULT_LANGUAGE)
        val locale = if (language.isEmpty() || language == LanguageStore.AppVersionStrings.DEFAULT_LANGUAGE) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Locale.forLanguageTag(language)
        }
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
