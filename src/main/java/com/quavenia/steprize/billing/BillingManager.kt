package com.quavenia.steprize.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.quavenia.steprize.core.model.BillingHandler
import com.quavenia.steprize.core.model.repository.ProfileRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Google Play Billing. Subscriptions (the pro subscription) are acknowledged and make the user pro; one-time products
 * (shoes, gift boxes) are consumed so they can be bought again. Only a purchase Play reports as PURCHASED emits on
 * [purchaseSuccessEvent], once Play has accepted its acknowledgement or consumption.
 */
@Singleton
class BillingManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileRepository: ProfileRepository,
    private val supabaseClient: SupabaseClient
) : BillingHandler, PurchasesUpdatedListener {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val _purchaseSuccessEvent = MutableSharedFlow<String>(extraBufferCapacity = 8)
    override val purchaseSuccessEvent: SharedFlow<String> = _purchaseSuccessEvent.asSharedFlow()

    private val _isPro = MutableStateFlow(false)
    override val isPro: StateFlow<Boolean> = _isPro.asStateFlow()

    /** Product ids launched as subscriptions, so their purchases are acknowledged rather than consumed. */
    private val subscriptionIds = mutableSetOf<String>()

    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        connect { restorePurchases() }
    }

    private fun connect(onReady: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingResponseCode.OK) onReady()
                else Timber.w("Billing unavailable: ${result.responseCode} ${result.debugMessage}")
            }

            override fun onBillingServiceDisconnected() {
                Timber.w("Billing service disconnected")
            }
        })
    }

    /**
     * Owned subscriptions restore pro, and one left unacknowledged is acknowledged now. One-time purchases are consumed
     * only as Play reports them after a launched flow: one finished while the app was closed is left to Play, which
     * refunds it unacknowledged, rather than consumed with no screen to grant it.
     */
    private fun restorePurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) purchases.forEach { handlePurchase(it, isSubscription = true) }
        }
    }

    override fun launchBillingFlow(activity: Activity, productId: String, isSubscription: Boolean) {
        if (isSubscription) subscriptionIds += productId
        if (billingClient.isReady) queryAndLaunch(activity, productId, isSubscription)
        else connect { queryAndLaunch(activity, productId, isSubscription) }
    }

    private fun queryAndLaunch(activity: Activity, productId: String, isSubscription: Boolean) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(if (isSubscription) ProductType.SUBS else ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { result, details ->
            val productDetails = details.productDetailsList.firstOrNull()
            if (result.responseCode != BillingResponseCode.OK || productDetails == null) {
                Timber.w("Product $productId not available: ${result.responseCode} ${result.debugMessage}")
                return@queryProductDetailsAsync
            }
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
            if (isSubscription) {
                val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return@queryProductDetailsAsync
                productParams.setOfferToken(offerToken)
            }
            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
            activity.runOnUiThread { billingClient.launchBillingFlow(activity, flowParams) }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode != BillingResponseCode.OK) {
            Timber.d("Purchase not completed: ${result.responseCode}")
            return
        }
        purchases?.forEach { purchase -> handlePurchase(purchase, purchase.products.any { it in subscriptionIds }) }
    }

    private fun handlePurchase(purchase: Purchase, isSubscription: Boolean) {
        // A pending purchase is finished by a later update once it is paid.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (isSubscription) {
            if (purchase.isAcknowledged) {
                _isPro.value = true
                return
            }
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { ack ->
                if (ack.responseCode == BillingResponseCode.OK) {
                    _isPro.value = true
                    scope.launch {
                        supabaseClient.auth.currentUserOrNull()?.id?.let { profileRepository.updateProStatus(it, true) }
                    }
                    purchase.products.forEach { _purchaseSuccessEvent.tryEmit(it) }
                }
            }
        } else {
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.consumeAsync(params) { consumed, _ ->
                if (consumed.responseCode == BillingResponseCode.OK) purchase.products.forEach { _purchaseSuccessEvent.tryEmit(it) }
            }
        }
    }
}
