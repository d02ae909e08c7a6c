package common

/**
 * The info line shown under the version on the settings screen.
 */
object AppInfo {
    val infoText: String = "Badminton tactics board"
}
