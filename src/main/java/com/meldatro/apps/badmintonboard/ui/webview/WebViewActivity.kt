package com.meldatro.apps.badmintonboard.ui.webview

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import base.BaseActivity
import com.meldatro.apps.badmintonboard.R
import app.databinding.WebViewBinding
import util.ObjectUtils
import viewmodel.WebViewModel

class WebViewActivity : BaseActivity<WebViewBinding, WebViewModel>(
    R.layout.activity_webview,
    WebViewModel::class
) {
    /**
     * Filled only when the "title" extra exists; if it is missing, neither emptyTitleView nor the
     * toolbar has its visibility changed here.
     */
    var pageTitle: String = ""
    /**
     * Set from the "url" extra in initToolbar before configureWebView loads it; stays at its empty
     * default if the extra is missing.
     */
    var pageUrl: String = ""

    /**
     * initToolbar runs last because it also triggers configureWebView, which loads the page.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        initData()
        setupListeners()
        initObservers()
        this.initToolbar()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    fun initData() {

    }

    fun setupListeners() {

    }
    fun initObservers() {

    }

    fun initToolbar() {
        // The toolbar becomes the action bar, so its up arrow reaches onOptionsItemSelected as
        // android.R.id.home.
        this.setSupportActionBar(this.binding.toolbar)
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val intent: Intent? = this.intent

        if (null != intent) {
            val bundle: Bundle? = intent.extras

            if (null != bundle) {
                if (bundle.containsKey("title")) {
                    this.pageTitle = bundle.getString("title", "")

                    // An empty title shows emptyTitleView; any other title shows the toolbar.
                    if (TextUtils.isEmpty(this.pageTitle)) {
                        binding.emptyTitleView.visibility = View.VISIBLE
                    } else {
                        binding.toolbar.visibility = View.VISIBLE
                    }

                    this.binding.titleTextView.text = this.pageTitle
                }

                if (bundle.containsKey("url")) {
                    this.pageUrl = bundle.getString("url", "")
                }
            }
        }

        // Must come after the extras are read, because configureWebView loads pageUrl.
        this.configureWebView()
    }

    fun configureWebView() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

        binding.webView.run {
            // With multiple windows on, window.open calls reach onCreateWindow in the chrome
            // client below.
            settings.setSupportMultipleWindows(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.run {
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true /* 자바스크립트 로컬 스토리지 사용 여부 */
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // No-cache loading works together with clearCache(true) further down, so each
                // visit fetches fresh content.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            // run returns the WebView itself, so the webViewClient assignment below applies to it.
            this@run
        }.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
            }

            // Every path returns true, so the WebView never loads the URL on its own; ordinary
            // links are loaded again through view.loadUrl. If a branch throws, the trace is
            // printed and control falls through to loadUrl. Example: "tel:0101234" matches the
            // tel: branch and opens the dialer with the number filled in.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // If request is null this yields the text "null", which matches no prefix.
                val url: String = request?.url.toString()
                if (!ObjectUtils.isEmpty(url) && url.startsWith("intent://"))
                    try {
                        val intent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing component and selector makes the system pick the target from
                        // action, data and categories, not from a class named in the link.
                        intent.setComponent(null)
                        intent.setSelector(null)

                        // A link that names no package is started as it is.
                        val pkg = intent.getPackage()
                        if (pkg == null || null != packageManager.getLaunchIntentForPackage(pkg)) {
                            startActivity(intent)
                        } else {
                            val marketIntent: Intent = Intent(Intent.ACTION_VIEW)
                            marketIntent.setData(Uri.parse("market://details?id=" + pkg))
                            startActivity(marketIntent)
                        }

                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                else if (!ObjectUtils.isEmpty(url) && url.startsWith("market://"))
                    try {
                        val intent: Intent? = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

                        intent?.let {
                            it.addCategory(Intent.CATEGORY_BROWSABLE)
                            it.setComponent(null)
                            it.setSelector(null)
                            startActivity(it)
                        }

                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                else if (!ObjectUtils.isEmpty(url) && url.startsWith("sms:"))
                    try {
                        // sms: and mailto: use ACTION_SENDTO to open a composer; tel: uses
                        // ACTION_DIAL, which opens the dialer without placing a call.
                        val intent: Intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))

                        if (!ObjectUtils.isEmpty(intent))
                            startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                else if (!ObjectUtils.isEmpty(url) && url.startsWith("tel:"))
                    try {
                        val intent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))

                        if (!ObjectUtils.isEmpty(intent))
                            startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                else if (!ObjectUtils.isEmpty(url) && url.startsWith("mailto:"))
                    try {
                        val intent: Intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))

                        if (!ObjectUtils.isEmpty(intent))
                            startActivity(intent)
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                view?.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Hidden again by onProgressChanged once progress reaches 100.
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        binding.webView.run {
            webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // The new WebView is handed back through the transport object and
                    // sendToTarget; returning true tells the WebView that a window was created.
                    resultMsg?.apply {
                        (obj as WebView.WebViewTransport).webView = WebView(this@WebViewActivity)
                        sendToTarget()
                    }
                    return true
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    binding.progressBar.progress = newProgress
                    // Only an exact 100 hides the bar; lower values keep it visible.
                    if(newProgress == 100) {
                        binding.progressBar.visibility = View.GONE
                    }
                    super.onProgressChanged(view, newProgress)
                }
            }
        }

        // true also removes cached files on disk.
        binding.webView.clearCache(true)
        binding.webView.loadUrl(this.pageUrl)

        binding.webView.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            handleBackKey(v, keyCode, event)
        })
    }

    private fun handleBackKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the key only on release and only when history exists; otherwise returns false
        // so the event is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_UP && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
            // Zero animations make the screen close without a transition.
            overridePendingTransition(0,0)
        }
    }

    /**
     * Closes the screen directly, skipping the WebView's history.
     */
    fun onClickClose(v: View) {
        super.onBackPressed()
        overridePendingTransition(0,0)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes through onBackPressed, so it also steps back in web history first.
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
