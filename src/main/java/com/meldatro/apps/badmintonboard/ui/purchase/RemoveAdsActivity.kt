/*
 * Shows the remove-ads purchase screen. setupView first hands this activity to
 * BillingClientLifecycle. It then runs loadProductDetails, which sets up the toolbar, adds
 * BillingClientLifecycle as a process lifecycle observer, starts ProductDetailsStore observation
 * and fills the title, description and price. The price is read once from the "remove_ads" product
 * entry at setup time. The buy and restore handlers both delegate to BillingClientLifecycle.
 */
package com.meldatro.apps.badmintonboard.ui.purchase

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseActivity
import com.meldatro.apps.badmintonboard.R
import com.meldatro.apps.badmintonboard.purchase.BillingClientLifecycle
import databinding.ActivityRemoveAdsBinding
import store.ProductDetailsStore
import viewmodel.RemoveAdsViewModel

class RemoveAdsActivity : BaseActivity<ActivityRemoveAdsBinding, RemoveAdsViewModel>(
    R.layout.activity_remove_ads, RemoveAdsViewModel::class) {

    override fun setupView(bundle: Bundle?) {
        // Runs before loadProductDetails, so the activity is set on BillingClientLifecycle before
        // that object is added as a process lifecycle observer.
        registerBillingLifecycle()
        initExtras()
        initListeners()
        loadProductDetails()
    }

    override fun setupData(bundle: Bundle?) {
    }

    private fun initExtras() {
    }

    private fun registerBillingLifecycle() {
        BillingClientLifecycle.setActivity(this)
    }

    private fun loadProductDetails() {
        setupToolbar()
        ProcessLifecycleOwner.get().lifecycle.addObserver(BillingClientLifecycle)
        ProductDetailsStore.observe(this)
        // Null when getDetails() returns null or its map has no "remove_ads" entry.
        val productDetails = ProductDetailsStore.getDetails()?.get("remove_ads")

        binding.apply {
            titleText.text = getString(R.string.text_for_remove_ads)
            descriptionText.text = getString(R.string.text_for_remove_ads_description)
            // The one-time offer map is read by key and cast to String?; a null anywhere along
            // this chain falls back to orEmpty, so the price label stays blank rather than
            // failing.
            priceText.text = (productDetails?.oneTimePurchaseOfferDetails?.get("formattedPrice") as String?).orEmpty()
        }
    }

    private fun initListeners() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in setupToolbar arrives here as home; returning true consumes
            // the tap after routing it to back navigation.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Buys the same "remove_ads" product id whose price loadProductDetails shows.
     */
    fun onClickRemoveAds(view: View){
        BillingClientLifecycle.purchase("remove_ads")
    }

    fun onClickRestorePurchase(view: View){
        BillingClientLifecycle.restorePurchases(true)
    }
}
