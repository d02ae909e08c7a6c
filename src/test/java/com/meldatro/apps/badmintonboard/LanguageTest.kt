/*
 * Walks the app from the main screen through Settings into the language list, picks a row, and
 * checks what reaches the screens behind it. openLanguageList fills the main, settingsRequest and
 * settings fields, so each test calls it first. Each screen's result is then handed back by hand
 * with AppStart.returnResult, innermost screen first. One test follows the chosen language through
 * a restart via the splash and intro screens to the main screen; the other backs out and expects
 * the stored language to stay unchanged.
 */
package com.meldatro.apps.badmintonboard

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.test.core.app.ApplicationProvider
import com.meldatro.apps.badmintonboard.AppStart.mainFragment
import com.meldatro.apps.badmintonboard.ui.main.main.MainActivity
import com.meldatro.apps.badmintonboard.ui.setting.LanguageSettingsActivity
import com.meldatro.apps.badmintonboard.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Set only by openLanguageList; reading any of these three before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var settingsRequest: ShadowActivity.IntentForResult
    private lateinit var settings: SettingActivity

    /** From the app's start: the main screen, Settings, then the language list with its rows shown. */
    private fun openLanguageList(): Pair<ShadowActivity.IntentForResult, LanguageSettingsActivity> {
        main = AppStart.launchMain()
        mainFragment(main).binding!!.settingButton.performClick()
        // The click only records the start request on the shadow, and nextStartedActivityForResult
        // takes it off the queue. The settings screen is built from that same intent, so it sees
        // any extras the main screen put in.
        settingsRequest = shadowOf(main).nextStartedActivityForResult
        settings = Robolectric.buildActivity(SettingActivity::class.java, settingsRequest.intent).setup().get()
        settings.views.languageLayout.performClick()
        val request = shadowOf(settings).nextStartedActivityForResult
        val languages = Robolectric.buildActivity(LanguageSettingsActivity::class.java, request.intent).setup().get()
        // RecyclerView creates view holders only after layout, so right after setup the lookup for
        // position 2 can return null; frames run until the row exists.
        idleFramesUntil { languages.binding.recyclerView.findViewHolderForAdapterPosition(2) != null }
        return request to languages
    }

    /**
     * Reorders the arguments for AppStart.returnResult, which takes the receiving activity first
     * and the finishing one last, as restartedMain uses it.
     */
    private fun returnResult(from: Activity, request: ShadowActivity.IntentForResult, to: Activity) =
        AppStart.returnResult(to, request.intent, from)

    /** The app restarted through SplashActivity: the intro runs again, then the main screen. */
    private fun restartedMain(splash: Activity): MainActivity {
        val introRequest = shadowOf(splash).nextStartedActivityForResult.intent
        val intro = AppStart.start(introRequest)
        AppStart.idleUntil { intro.isFinishing }
        AppStart.returnResult(splash, introRequest, intro)
        // Once the intro's result reaches it, the splash starts the next screen with a plain
        // startActivity; the cast fails if that screen is not MainActivity.
        return AppStart.start(shadowOf(splash).nextStartedActivity) as MainActivity
    }

    @Test
    fun chosenLanguageShowsOnTheRestartedMainScreen() {
        val (request, languages) = openLanguageList()
        languages.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        languages.binding.backButton.performClick()
        // The language screen's result must reach settings before settings' own result code is
        // read.
        returnResult(languages, request, settings)
        assertEquals(5, shadowOf(settings).resultCode)

        returnResult(settings, settingsRequest, main)
        // The activity the main screen starts after settings' result is treated as the splash,
        // which then runs the intro again.
        val restarted = restartedMain(AppStart.start(shadowOf(main).nextStartedActivity))

        // A context built for Korean gives the expected label whatever locale the test itself runs
        // in.
        val korean = context.createConfigurationContext(Configuration().apply { setLocale(Locale("ko")) })
        val shareLabel = korean.getString(R.string.text_for_share)
        // Guards the next check: if both locales gave the same label, finding it on screen would
        // prove nothing.
        assertNotEquals(context.getString(R.string.text_for_share), shareLabel)
        assertNotNull(restarted.window.decorView.findText(shareLabel))
    }

    @Test
    fun backLeavesTheLanguageUnchanged() {
        val (request, languages) = openLanguageList()
        languages.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Uses the system back rather than the back button of the first test; the screen then
        // reports RESULT_CANCELED, and the row click alone leaves the stored language at
        // "default".
        languages.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(languages).resultCode)
        returnResult(languages, request, settings)

        assertFalse(settings.isFinishing)
        assertEquals("default", manager.LocaleManager.getLanguage())
    }
}
