package constants

/**
 * Shared constants: default counts, ad intervals and the keys of intent extras, fragment results
 * and preferences that more than one screen reads.
 */
object SettingKeys {
    /** Players per team when nothing is stored; the team counters run 0..11. */
    const val DEFAULT_PLAYER_COUNT = 11

    /** An interstitial shows on every 3rd (option 0) or 5th (option 1) counted turn. */
    val randomInterstitialAdCount1: Int = 3
    val randomInterstitialAdCount2: Int = 5

    /** Preference key of the chosen language ("default" = the device language). */
    const val LANGUAGE = "LANGUAGE"

    /** Extra that carries the chosen index from the language list back to Settings. */
    val languageKey: String = "LANGUAGE_INDEX"

    fun itemKey(): String = "ITEM"

    fun typeKey(): String = "TYPE"

    fun positionKey(): String = "POSITION"

    fun themeColorKey(): String = "THEME_COLOR"
}
