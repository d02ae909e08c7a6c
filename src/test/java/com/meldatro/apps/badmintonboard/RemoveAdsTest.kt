/*
 * Opens the remove-ads screen from the main screen and from settings. It checks that neither buy,
 * restore nor a pending purchase report sets the remove_ads flag. A third test builds the settings
 * and language screens before and after setting that flag and looks for an AdView as the first
 * child of their ad area.
 */
package com.meldatro.apps.badmintonboard

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.meldatro.apps.badmintonboard.purchase.BillingClientLifecycle
import com.meldatro.apps.badmintonboard.AppStart.mainFragment
import com.meldatro.apps.badmintonboard.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.badmintonboard.ui.setting.LanguageSettingsActivity
import com.meldatro.apps.badmintonboard.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import util.AppSettings

@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Reads the flag with false as default, so a missing key counts as ads not removed.
     */
    private fun removeAds() = AppSettings.getBoolean(context, "remove_ads", false)

    @Test
    fun fromTheMainScreenBuyAndRestoreLeaveTheAppUnpaid() {
        val main = AppStart.launchMain()
        mainFragment(main).binding!!.removeAdsButton.performClick()
        // The screen is started with a plain startActivity, unlike the settings screen, so
        // nextStartedActivity is read here.
        val screen = AppStart.start(shadowOf(main).nextStartedActivity) as RemoveAdsActivity
        assertEquals(context.getString(R.string.text_for_remove_ads), screen.binding.titleText.text.toString())
        // No price has been filled in.
        assertEquals("", screen.binding.priceText.text.toString())

        // Buttons are found by their label; the !! fails when the label is not on screen.
        screen.window.decorView.findText(context.getString(R.string.remove_ads_buy))!!.performClick()
        screen.window.decorView.findText(context.getString(R.string.remove_ads_restore))!!.performClick()
        // Idling lets the restore outcome post its toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(removeAds())
        assertEquals(context.getString(R.string.text_for_restore_none), ShadowToast.getTextOfLatestToast())
        // The main fragment is still added, so the main screen was left in place.
        assertTrue(mainFragment(main).isAdded)
    }

    @Test
    fun fromSettingsTheScreenOpensAndAPendingPurchaseRemovesNoAds() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(context, SettingActivity::class.java)).setup().get()
        settings.views.removeAdsText.performClick()
        val screen = AppStart.start(shadowOf(settings).nextStartedActivity) as RemoveAdsActivity
        assertEquals("", screen.binding.priceText.text.toString())

        // The store reports a purchase whose payment is still pending.
        val pending = Purchase("""{"productId":"remove_ads","purchaseState":4,"purchaseToken":"t"}""", "sig")
        // Passed straight to the purchase listener with an OK response, as the store would report
        // it.
        BillingClientLifecycle.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(pending)
        )
        assertFalse(removeAds())
    }

    @Test
    fun bannersAreAskedForOnlyWhileAdsAreNotRemoved() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java, Intent(context, SettingActivity::class.java)).setup().get()
        // With the flag unset, a banner is the first child of the ad container.
        assertTrue(settings.views.adContainer.getChildAt(0) is AdView)
        // Built without an intent.
        val languages = Robolectric.buildActivity(LanguageSettingsActivity::class.java).setup().get()
        assertTrue(languages.binding.rootLayout.getChildAt(0) is AdView)

        // Once ads are removed (set by this test itself), no banner is asked for.
        AppSettings.putBoolean(context, "remove_ads", true)
        // New screens are built after the flag is set, since the ones above have already added
        // their banners.
        val paid = Robolectric.buildActivity(SettingActivity::class.java, Intent(context, SettingActivity::class.java)).setup().get()
        assertFalse(paid.views.adContainer.getChildAt(0) is AdView)
        val paidLanguages = Robolectric.buildActivity(LanguageSettingsActivity::class.java).setup().get()
        assertFalse(paidLanguages.binding.rootLayout.getChildAt(0) is AdView)
    }
}
