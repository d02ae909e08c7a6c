/*
 * Lets the user pick an app language and returns the choice to the caller as an activity result.
 * setupView registers the back callback and reads the current locale's position from a
 * string-array adapter into the view model. It then mirrors viewModel.selectedPosition into
 * selectedIndex and builds the content. setupContent adds a banner unless the "remove_ads" flag is
 * set, attaches the list, and loads languages on an IO coroutine before refreshing on Main.
 * onClickOk returns selectedIndex with RESULT_OK; back and the up arrow both return
 * RESULT_CANCELED.
 */
package com.meldatro.apps.badmintonboard.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.appbar.AppBarLayout
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.data.LanguageData
import constants.SettingKeys
import app.databinding.SettingsBaseBinding
import decoration.SpaceItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.LanguageAdapter
import viewmodel.LanguageViewModel
import app.logging.AppLogger
import manager.LocaleManager
import util.AppSettings

class LanguageSettingsActivity :
    BaseActivity<SettingsBaseBinding, LanguageViewModel>(R.layout.activity_language_settings, LanguageViewModel::class) {
    /**
     * Last position from viewModel.selectedPosition; stays 0 until the observer fires, and is both
     * the returned result and the scroll target after loading.
     */
    private var selectedIndex: Int = 0
    /**
     * Built only from the language array resource to look up the current language's position.
     */
    private var languageAdapter: ArrayAdapter<CharSequence>? = null

    // Lazily initialize the adapter
    private val adapter by lazy { LanguageAdapter(viewModel, Glide.with(this)) }
    /**
     * Enabled from creation, so system back ends the screen with RESULT_CANCELED and an intent
     * carrying no selection.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val returnIntent = Intent()
            setResult(Activity.RESULT_CANCELED, returnIntent)
            finish()
        }
    }
    private var languages = mutableListOf<LanguageData>()

    override fun setupView(bundle: Bundle?) {
        // Tied to this activity as lifecycle owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this,backPressedCallback)

        // Runs before observeSelection, so selectPosition has already stored the current
        // language's position when the observer attaches and copies it into selectedIndex.
        setupLanguageSpinner()
        setupOptions()
        observeSelection()
        setupContent()
    }

    override fun setupData(bundle: Bundle?) {}

    private fun disableAppBarScroll() {
        AppLogger.log("disableScroll")
        with(binding.collapsingToolbar) {
            // The cast requires collapsingToolbar to sit directly in an AppBarLayout; assigning
            // the params back applies the no-scroll flag.
            val layoutParams = this.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            this.layoutParams = layoutParams
        }
    }

    private fun setupOptions() {
    }

    private fun setupLanguageSpinner(){
        languageAdapter = ArrayAdapter.createFromResource(this,
            R.array.language_value_items,
            android.R.layout.simple_spinner_item).apply {
            // getPosition returns the index of the matching array entry, for example 2 for the
            // third entry, or -1 when LocaleManager.getLanguage() matches none; that value is
            // passed to selectPosition as is.
            val index = getPosition(LocaleManager.getLanguage())
            viewModel.selectPosition(index)
        }
    }

    private fun loadLanguageInfo(){
        // loadLanguages runs off the main thread, and only the adapter refresh, scroll and app-bar
        // change switch back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.loadLanguages(
                this@LanguageSettingsActivity,
                adapter.getLanguages())
            withContext(Dispatchers.Main) {
                adapter.refresh()
                // Brings the selected language into view once the list is filled, then pins the
                // toolbar so it no longer collapses.
                binding.recyclerView.scrollToPosition(selectedIndex)
                disableAppBarScroll()
            }
        }
    }

    fun onClickOk(v: View) {
        val returnIntent = Intent().apply {
            // Set the selected index in the result intent
            putExtra(SettingKeys.languageKey, selectedIndex)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Reuses the back callback so the up arrow and system back give the same cancelled
                // result.
                backPressedCallback.handleOnBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadBannerAd() {
        // Clearing rootLayout first keeps a single banner there if this runs again.
        binding.rootLayout.removeAllViews()
        // Ad display code goes here
        val adView = AdView(this@LanguageSettingsActivity)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked()

                AppLogger.log("onAdClicked")
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                super.onAdClosed()

                AppLogger.log("onAdClosed")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(loadAdError)

                AppLogger.log("onAdFailedToLoad")
            }

            override fun onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                super.onAdImpression()

                AppLogger.log("onAdImpression")
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded()
                AppLogger.log("onAdLoaded")
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                super.onAdOpened()

                AppLogger.log("onAdOpened")
            }
        }
        // AdMob needs the ad size and ad unit id set before loadAd; the unit id is looked up under
        // the key "admob_banner_ad_unitId".
        adView.adSize = AppSettings.getAdSize(this@LanguageSettingsActivity)
        adView.adUnitId = AppSettings.adUnitId(this@LanguageSettingsActivity,"admob_banner_ad_unitId")

        // Create layout parameters for the AdView
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // RelativeLayout rules only take effect when rootLayout is a RelativeLayout.
        params.addRule( RelativeLayout.CENTER_IN_PARENT )

        // Add the AdView to your layout
        binding.rootLayout.addView(adView, params)
        // Start loading the ad in the background.
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

    }

    private fun setupContent(){
        setupToolbar()
        // Shows the banner unless the "remove_ads" flag, defaulting to false, is set; the key is
        // the same string as the purchased product id.
        if(!AppSettings.DisplayHelper.getBoolean(this,"remove_ads", false)) {
            loadBannerAd()
        }
        // Attaches the adapter before loadLanguageInfo, so adapter.refresh() later updates a list
        // that is already on screen.
        setupRecyclerView()
        loadLanguageInfo()
    }

    private fun observeSelection(){
        viewModel.selectedPosition.observe(this) { index ->
            selectedIndex = index
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.disableAnimations()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // 0 hides the scroll arrow and any positive index, such as 3, shows it;
                // NO_POSITION (-1), returned when no item is fully visible, matches neither branch
                // and leaves the arrow unchanged.
                val firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                if (firstVisibleItemPosition == 0) {
                    binding.scrollArrow.setVisibleArrow(View.GONE)
                } else if (firstVisibleItemPosition > 0) {
                    binding.scrollArrow.setVisibleArrow(View.VISIBLE)
                }
            }
        })

        // Item spacing is 0 dp; of the four insets, only the second is non-zero, at 54 dp
        // converted to pixels.
        val dividerDecoration = SpaceItemDecoration(
            RecyclerView.VERTICAL,
            AppSettings.dpToPx(recyclerView.context, 0f))
        dividerDecoration.setInsets(
            recyclerView,
            AppSettings.dpToPx(recyclerView.context, 0f),
            AppSettings.dpToPx(recyclerView.context, 54f),
            AppSettings.dpToPx(recyclerView.context, 0f),
            AppSettings.dpToPx(recyclerView.context, 0f))
        recyclerView.addItemDecoration(dividerDecoration)
    }

    private fun setupToolbar() {
        // Hides the action-bar title and shows the up arrow that onOptionsItemSelected handles as
        // home.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
