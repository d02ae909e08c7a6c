/*
 * Starts with helpers shared by the other test files in this package, then tests the settings
 * screen. Each test builds a fresh SettingActivity, clicks one of its rows or buttons, and checks
 * the value stored through AppSettings and what the screen shows. Colour and reset choices go
 * through MaterialDialog, which is shown by idling the main looper before it is read. Preset
 * colours come back from a second screen whose result is handed over by hand.
 */
package com.meldatro.apps.badmintonboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.ActivitySettingBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.meldatro.apps.badmintonboard.AppStart.mainFragment
import com.meldatro.apps.badmintonboard.ui.setting.SettingActivity
import com.meldatro.apps.badmintonboard.ui.setting.ThemeColorSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.AppSettings
import java.time.Duration

/** Runs the main looper frame by frame (and waits for background work) until [done]. */
internal fun idleFramesUntil(done: () -> Boolean) {
    // At most 200 rounds: 200 x 16 ms is 3.2 s of looper time, and the 10 ms sleeps give
    // background threads about 2 s of real time.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // repeat is inline, so this return leaves idleFramesUntil itself as soon as the condition
        // holds.
        if (done()) return
        Thread.sleep(10)
    }
    // Fails the calling test when the condition never held.
    throw AssertionError("condition not reached")
}

/**
 * Searches depth-first for a TextView whose text equals the string exactly. It returns the first
 * match in child order, ignores visibility, and returns null when there is none.
 */
internal fun View.findText(text: String): View? {
    if (this is TextView && this.text.toString() == text) return this
    // The return inside let leaves findText with the first match found in any child.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}


/** The settings screen's binding, with the rows that only ActivitySettingBinding names. */
internal val SettingActivity.views get() = binding as ActivitySettingBinding

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun openSettings(): SettingActivity = Robolectric.buildActivity(
        SettingActivity::class.java, Intent(context, SettingActivity::class.java)
    ).setup().get()

    /**
     * Idles first so the dialog the click asked for is shown and can be found.
     */
    private fun latestDialog(): MaterialDialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /**
     * Rows off screen have no view holder, so the grid scrolls there and frames run until the row
     * is bound.
     */
    private fun MaterialDialog.pickGridItem(position: Int) {
        val grid = findViewById<RecyclerView>(com.afollestad.materialdialogs.color.R.id.colorPresetGrid)
        grid.scrollToPosition(position)
        idleFramesUntil { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun MaterialDialog.click(which: WhichButton) {
        getActionButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The default of -1 tells a missing key apart from a stored 0.
     */
    private fun int(key: String) = AppSettings.getInt(context, key, -1)

    @Test
    fun boardColourIsStoredOnOkAndKeptOnCancel() {
        val settings = openSettings()
        settings.views.boardBgColorView.performClick()
        // Item 13 of the colour grid stores black, and the preview takes the same colour.
        latestDialog().apply { pickGridItem(13) }.click(WhichButton.POSITIVE)
        assertEquals(Color.BLACK, int("BOARD_BACKGROUND_COLOR"))
        assertEquals(Color.BLACK, (settings.views.boardPreview1.background as ColorDrawable).color)

        settings.views.boardBgColorView.performClick()
        // Picking another colour and then cancelling leaves black in place.
        latestDialog().apply { pickGridItem(14) }.click(WhichButton.NEGATIVE)
        assertEquals(Color.BLACK, int("BOARD_BACKGROUND_COLOR"))
    }

    @Test
    fun courtStyleIsMarkedAndStored() {
        val settings = openSettings()
        // The third court button stores 2, and only that button stays selected.
        settings.views.footballBoard3Bt.performClick()
        assertTrue(settings.views.footballBoard3Bt.isSelected)
        assertFalse(settings.views.footballBoard1Bt.isSelected)
        assertEquals(2, int("GROUND_STYLE_TYPE"))
    }

    @Test
    fun playerSizeStepsWithinItsLimits() {
        val settings = openSettings()
        settings.views.playerSizePlusBt.performClick()
        settings.views.playerSizePlusBt.performClick()
        // Two steps up from the start give 2.
        assertEquals(2f, AppSettings.getFloat(context, "PLAYER_SIZE", 0f))
        repeat(10) { settings.views.playerSizeMinusBt.performClick() }
        // Ten steps down from 2 would reach -8; the size stops at -5.
        assertEquals(-5f, AppSettings.getFloat(context, "PLAYER_SIZE", 0f))
    }

    @Test
    fun playerNamesAndLabelTypeAreStored() {
        val settings = openSettings()
        // Clicking the row turns player names off; the read's default of true means a missing key
        // fails.
        settings.views.playerNameView.performClick()
        assertFalse(AppSettings.getBoolean(context, "IS_PLAYER_NAME", true))
        settings.views.playerPositionRadio.performClick()
        assertEquals(1, int("PLAYER_VIEW_TYPE"))
    }

    @Test
    fun teamColourIsPickedAndTeamsSwap() {
        val settings = openSettings()
        settings.views.teamAPlayerColorView.performClick()
        latestDialog().apply { pickGridItem(6) }.click(WhichButton.POSITIVE)
        assertEquals(Color.BLUE, int("TEAM_A_PLAYER_COLOR"))
        // Team A goes down from 11 to 10 before the swap.
        settings.views.teamAMinusBt.performClick()

        // The swap exchanges colour and count between the teams: B takes blue and 10, A takes 11,
        // and A's count label follows.
        settings.views.switchText.performClick()
        assertEquals(Color.BLUE, int("TEAM_B_PLAYER_COLOR"))
        assertEquals(10, int("TEAM_B_PLAYER_COUNT"))
        assertEquals(11, int("TEAM_A_PLAYER_COUNT"))
        assertEquals("11", settings.views.teamACountText.text.toString())
    }

    @Test
    fun presetColourPairSetsBothTeams() {
        val settings = openSettings()
        settings.views.playerThemeColorView.performClick()
        val request = shadowOf(settings).nextStartedActivityForResult
        val presets = Robolectric.buildActivity(ThemeColorSettingActivity::class.java, request.intent).setup().get()
        // The click goes to the select button inside row 0, not to the row view.
        presets.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.select_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The preset screen finishes itself; its result is then handed back to settings.
        assertTrue(presets.isFinishing)
        AppStart.returnResult(settings, request.intent, presets)

        // Preset colours are hex strings, parsed with Color.parseColor before comparing.
        val pair = ThemeColorSettingActivity.PRESET_COLORS[0]
        assertEquals(Color.parseColor(pair.teamAColor), int("TEAM_A_PLAYER_COLOR"))
        assertEquals(Color.parseColor(pair.teamBColor), int("TEAM_B_PLAYER_COLOR"))
    }

    @Test
    fun teamCountsStayWithinZeroToEleven() {
        val settings = openSettings()
        settings.views.teamBPlusBt.performClick()
        assertEquals("11", settings.views.teamBCountText.text.toString())
        // Twelve steps down from 11 would reach -1; the count and its label stop at 0.
        repeat(12) { settings.views.teamBMinusBt.performClick() }
        assertEquals(0, int("TEAM_B_PLAYER_COUNT"))
        assertEquals("0", settings.views.teamBCountText.text.toString())
    }

    @Test
    fun keepScreenOnIsTurnedOff() {
        val settings = openSettings()
        settings.views.keepScreenOnView.performClick()
        assertFalse(AppSettings.getBoolean(context, "IS_KEEP_SCREEN_ON", true))
        assertFalse(settings.views.keepScreenOnCheck.isChecked)
    }

    @Test
    fun resetRestoresDefaultsOnlyWhenConfirmed() {
        val settings = openSettings()
        // Court style 5 stores 4; the team A and size steps change more values for reset to
        // restore.
        settings.views.footballBoard5Bt.performClick()
        settings.views.teamAMinusBt.performClick()
        repeat(3) { settings.views.playerSizePlusBt.performClick() }
        settings.views.resetLayout.performClick()
        // Cancelling keeps style 4.
        latestDialog().click(WhichButton.NEGATIVE)
        assertEquals(4, int("GROUND_STYLE_TYPE"))

        settings.views.resetLayout.performClick()
        latestDialog().click(WhichButton.POSITIVE)
        assertEquals(0, int("GROUND_STYLE_TYPE"))
        assertEquals(11, int("TEAM_A_PLAYER_COUNT"))
        assertEquals(context.getColor(R.color.defaultTeamAColor), int("TEAM_A_PLAYER_COLOR"))
        assertTrue(settings.views.footballBoard1Bt.isSelected)
        // The size steps on from the reset size, not from the size before it.
        settings.views.playerSizePlusBt.performClick()
        // The reset size is 0, so one step gives 1, not 3 + 1 = 4.
        assertEquals(1f, AppSettings.getFloat(context, "PLAYER_SIZE", 0f))
    }

    @Test
    fun themeIsStoredAndApplied() {
        val settings = openSettings()
        settings.views.themeLayout.performClick()
        val dialog = latestDialog()
        // The theme list's rows are bound only after layout, so frames run until row 2 exists; row
        // 2 stores dark.
        idleFramesUntil { dialog.getRecyclerView().findViewHolderForAdapterPosition(2) != null }
        dialog.getRecyclerView().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The theme change recreates the screen on the next frame; the test ends before it.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("dark", AppSettings.getString(context, "THEME_PREF", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is static, so it is set back here to keep it from carrying into
        // later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun rateShareEmailBlogAndPrivacyStartTheirIntents() {
        val settings = openSettings()
        val shadow = shadowOf(settings)
        settings.views.ratingText.performClick()
        // Each click records one started activity, and nextStartedActivity takes them off the
        // queue in order.
        assertEquals("market://details?id=${context.packageName}", shadow.nextStartedActivity.dataString)
        settings.views.shareText.performClick()
        // Share and email are wrapped in a chooser; the inner intent is read from EXTRA_INTENT.
        val share = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${context.packageName}"))
        settings.views.sendEmailText.performClick()
        val email = shadow.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@contact.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        settings.views.blogText.performClick()
        assertEquals("https://developer-blog.example/", shadow.nextStartedActivity.dataString)
        settings.views.privacyPolicyText.performClick()
        assertEquals("https://privacy.example/policy", shadow.nextStartedActivity.dataString)
    }

    @Test
    fun versionAndInfoAreShown() {
        val settings = openSettings()
        // The expected text is built from the installed versionName.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        assertEquals("ver $versionName", settings.views.versionText.text.toString())
        assertNotEquals("", settings.views.infoText.text.toString())
    }

    @Test
    fun leavingSettingsAppliesKeepScreenOnToTheBoard() {
        val main = AppStart.launchMain()
        mainFragment(main).binding!!.settingButton.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(SettingActivity::class.java, request.intent).setup().get()
        settings.views.keepScreenOnView.performClick()
        // Back here goes through onBackPressed, and settings still answers with code 6.
        settings.onBackPressed()
        assertEquals(6, shadowOf(settings).resultCode)

        AppStart.returnResult(main, request.intent, settings)
        // Once the result is handed back, the flag is cleared on the main window; masking before
        // comparing with 0 checks only that one bit.
        assertEquals(0, main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
