/*
 * Runs WebViewActivity under Robolectric: each test builds it with a title and url extra, then
 * checks what is shown, which url was loaded and what its WebViewClient does with a tapped link.
 * tapLink fakes the request a tap makes and hands it to the client held by the shadow WebView. The
 * tests push each loaded url into the shadow's history themselves, so that back has pages to step
 * through.
 */
package com.meldatro.apps.badmintonboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import androidx.test.core.app.ApplicationProvider
import com.meldatro.apps.badmintonboard.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * setup() creates, starts and resumes the activity, so its views and the first load are ready
     * when this returns.
     */
    private fun open(title: String, url: String) = Robolectric.buildActivity(
        WebViewActivity::class.java,
        Intent(context, WebViewActivity::class.java).putExtra("title", title).putExtra("url", url)
    ).setup().get()

    /** What the WebView asks its client when the user taps a link on the page. */
    private fun tapLink(activity: WebViewActivity, url: String): Boolean {
        // A main-frame GET with a user gesture and no redirect, which is what a tap on a link
        // produces.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val webView = activity.binding.webView
        // True means the client dealt with the url itself and the WebView loads nothing.
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    @Test
    fun thePageLoadsUnderItsTitleAndBackStepsThroughItsHistory() {
        val activity = open("Rules", "https://example.com/rules")
        assertEquals("Rules", activity.binding.titleTextView.text.toString())
        assertEquals(View.VISIBLE, activity.binding.toolbar.visibility)
        val web = shadowOf(activity.binding.webView)
        assertEquals("https://example.com/rules", web.lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.binding.webView.settings.mixedContentMode)
        web.pushEntryToHistory(web.lastLoadedUrl)

        tapLink(activity, "https://example.com/serve")
        assertEquals("https://example.com/serve", web.lastLoadedUrl)
        web.pushEntryToHistory(web.lastLoadedUrl)
        // With two history entries, the first back steps the page back once and keeps the activity
        // open; the second back finishes the activity.
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMailLinkLeavesTheApp() {
        val activity = open("", "https://example.com/contact")
        // An empty title shows this view.
        assertEquals(View.VISIBLE, activity.binding.emptyTitleView.visibility)
        assertTrue(tapLink(activity, "mailto:coach@example.com"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertEquals("mailto:coach@example.com", started.dataString)

        // A phone link opens the dialer, which needs no permission, and an app link that names
        // no package is started as it is; neither is loaded as a page.
        val web = shadowOf(activity.binding.webView)
        assertTrue(tapLink(activity, "tel:0101234"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        assertTrue(tapLink(activity, "intent://court/#Intent;scheme=board;end"))
        assertEquals("board://court/", shadowOf(activity).nextStartedActivity.dataString)
        // The last loaded url is still the first page, so none of the three links was loaded in
        // the WebView.
        assertEquals("https://example.com/contact", web.lastLoadedUrl)
    }
}
