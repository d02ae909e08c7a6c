package com.meldatro.apps.badmintonboard

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import common.LanguageStore
import entity.BoardItem
import manager.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PrefsHelper
import util.AppSettings
import util.isEqual

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun everySettingsPathSharesOneStoreWithDefaults() {
        assertEquals(11, AppSettings.getInt(context, "TEAM_A_PLAYER_COUNT", 11))
        AppSettings.setInt(context, "BOARD_BACKGROUND_COLOR", 0x336699)
        AppSettings.displayHelper.putFloat(context, key = "PLAYER_SIZE", value = 2f)
        assertEquals(0x336699, AppSettings.DisplayHelper.getStoredColor(context, "BOARD_BACKGROUND_COLOR", 0))
        assertEquals(0x336699, AppSettings.displayHelper.getInt(context, "BOARD_BACKGROUND_COLOR", 0))
        assertEquals(2f, AppSettings.getFloat(context, "PLAYER_SIZE", 0f))
    }

    @Test
    fun boardResetKeepsSettingsAndPurchase() {
        AppSettings.putBoolean(context, "remove_ads", true)
        AppSettings.putInt(context, "TEAM_A_PLAYER_COLOR", 7)
        PrefsHelper.putInt(context, "DRAW_BACKGROUND_COLOR", 5)
        PrefsHelper.clear(context)
        assertFalse(context.getSharedPreferences("draw_prefs", Context.MODE_PRIVATE).contains("DRAW_BACKGROUND_COLOR"))
        assertTrue(AppSettings.getBoolean(context, "remove_ads", false))
        assertEquals(7, AppSettings.getInt(context, "TEAM_A_PLAYER_COLOR", 0))
    }

    @Test
    fun savedLanguageIsAppliedToNewScreens() {
        LocaleManager.setLocale(context)
        LanguageStore.AppVersionStrings.saveLanguage("ko")
        assertEquals("ko", LocaleManager.getLanguage())
        assertEquals("ko", LocaleManager.setLocale(context).resources.configuration.locales[0].language)
        LanguageStore.AppVersionStrings.saveLanguage("default")
        assertEquals("en", LocaleManager.setLocale(context).resources.configuration.locales[0].language)
    }

    @Test
    fun boardListsAreEqualOnlyWithTheSameBoardsInOrder() {
        fun board(id: Long) = BoardItem().apply { this.id = id }
        assertTrue(isEqual(mutableListOf(board(1), board(2)), mutableListOf(board(1), board(2))))
        assertFalse(isEqual(mutableListOf(board(1), board(2)), mutableListOf(board(2), board(1))))
        assertFalse(isEqual(mutableListOf(board(1)), null))
    }
}
