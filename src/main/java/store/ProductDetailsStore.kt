package store

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.SkuDetails
import com.meldatro.apps.badmintonboard.purchase.BillingClientLifecycle

/**
 * The store's details of the app's products, by product id, as the store last gave them.
 */
object ProductDetailsStore : LifecycleEventObserver {

    /** What the screens read of a product: its one-time offer, e.g. "formattedPrice". */
    class ProductDetails(val oneTimePurchaseOfferDetails: Map<String, Any?>?)

    private var details: Map<String, ProductDetails>? = null
    private val skuDetails = mutableMapOf<String, SkuDetails>()

    /** Connects to the store at launch; the details arrive once it answers. */
    fun startDataSourceConnections(context: Context) {
        BillingClientLifecycle.connect(context)
    }

    /** While [owner] is started, the details are fetched again, so they are current next time. */
    fun observe(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) BillingClientLifecycle.queryProductDetails()
    }

    /** Null until the store has answered. */
    fun getDetails(): Map<String, ProductDetails>? = details

    fun getSkuDetails(sku: String): SkuDetails? = skuDetails[sku]

    fun update(list: List<SkuDetails>) {
        list.forEach { skuDetails[it.sku] = it }
        details = skuDetails.mapValues { (_, sku) ->
            ProductDetails(mapOf("formattedPrice" to sku.price))
        }
    }
}
