package com.meldatro.apps.badmintonboard.purchase

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.logging.AppLogger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.meldatro.apps.badmintonboard.R
import store.ProductDetailsStore
import util.AppSettings
import java.lang.ref.WeakReference

/**
 * The connection to the store (Google Play Billing) for the one-time product "remove_ads".
 * Once connected it fetches the product details and the purchases the user owns. Only a purchase
 * of remove_ads in the PURCHASED state stores remove_ads=true; a pending, failed or missing one
 * leaves the app unpaid.
 */
object BillingClientLifecycle : LifecycleEventObserver, PurchasesUpdatedListener, BillingClientStateListener {

    private const val REMOVE_ADS = "remove_ads"

    private var appContext: Context? = null
    private var activityRef: WeakReference<Activity>? = null
    private var billingClient: BillingClient? = null

    /** The screen the purchase flow is launched from. */
    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        connect(activity)
    }

    /**
     * Starts the connection unless it is up or on its way; when it is up, refreshes the owned
     * purchases instead.
     */
    fun connect(context: Context) {
        appContext = context.applicationContext
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .also { billingClient = it }
        when (client.connectionState) {
            BillingClient.ConnectionState.CONNECTED -> restorePurchases(false)
            BillingClient.ConnectionState.CONNECTING -> {}
            else -> client.startConnection(this)
        }
    }

    /** Follows the lifecycle it observes: connects on create, closes the connection on destroy. */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> appContext?.let { connect(it) }
            Lifecycle.Event.ON_DESTROY -> {
                billingClient?.endConnection()
                billingClient = null
            }
            else -> {}
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AppLogger.log("onBillingSetupFinished : " + billingResult.responseCode)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryProductDetails()
            restorePurchases(false)
        }
    }

    override fun onBillingServiceDisconnected() {
        AppLogger.log("onBillingServiceDisconnected")
    }

    /** Fetches the details (price) of remove_ads into ProductDetailsStore. */
    fun queryProductDetails() {
        val client = billingClient?.takeIf { it.isReady } ?: return
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(REMOVE_ADS))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        client.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                ProductDetailsStore.update(skuDetailsList.orEmpty())
            }
        }
    }

    /** Opens the store's purchase sheet for [sku]; does nothing while the store is unreachable. */
    fun purchase(sku: String) {
        val client = billingClient
        val activity = activityRef?.get()
        val skuDetails = ProductDetailsStore.getSkuDetails(sku)
        if (client == null || !client.isReady || activity == null || skuDetails == null) {
            AppLogger.log("purchase $sku : the store is not available")
            appContext?.let { connect(it) }
            return
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        client.launchBillingFlow(activity, params)
    }

    /**
     * Asks the store for the purchases the user owns and applies them. With [showResult] the
     * user is told whether remove_ads was restored.
     */
    fun restorePurchases(showResult: Boolean) {
        val client = billingClient
        if (client == null || !client.isReady) {
            AppLogger.log("restorePurchases : the store is not available")
            if (showResult) showRestoreResult(false)
            return
        }
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            val restored = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                handlePurchases(purchases)
            if (showResult) showRestoreResult(restored)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        AppLogger.log("onPurchasesUpdated : " + billingResult.responseCode)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
        }
    }

    /** True when the user owns remove_ads; it is then stored and, if new, acknowledged. */
    private fun handlePurchases(purchases: List<Purchase>): Boolean {
        var owned = false
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || REMOVE_ADS !in purchase.skus) continue
            owned = true
            appContext?.let { AppSettings.putBoolean(it, REMOVE_ADS, true) }
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient?.acknowledgePurchase(params) { result ->
                    AppLogger.log("acknowledgePurchase : " + result.responseCode)
                }
            }
        }
        return owned
    }

    private fun showRestoreResult(restored: Boolean) {
        val context = appContext ?: return
        val message = if (restored) R.string.text_for_restore_done else R.string.text_for_restore_none
        AppSettings.showToast(context, context.getString(message))
    }
}
