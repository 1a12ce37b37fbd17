/*
 * Sells one-time donation products through a Play Billing client and consumes each purchase right
 * after it completes. queryProducts connects the client if needed and fetches details for
 * donateProductIds. It caches them in productDetailsList and maps them to DonateProduct.
 * launchBillingFlow reads that cache, querying once more on a miss, and opens the purchase screen
 * on the Activity held in activityRef. The client's purchase listener passes the first purchase of
 * a successful update to consumePurchase, which emits PurchaseConsumed on consumeResultsFlow.
 */
package app.donate

import app.analytics2.ScreenAnalytics
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import donate.product.DonateProduct

class DonationBillingManager(context: Context, private val appAnalytics: ScreenAnalytics) {

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the first purchase of the update is consumed; any others in the list are
                // left untouched.
                val purchase = purchases?.firstOrNull()
                // GlobalScope keeps the consume step from being cancelled along with any caller's
                // scope.
                GlobalScope.launch {
                    consumePurchase(purchase!!)
                }
            }
        }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Held weakly so the manager does not keep a finished Activity alive; while it is empty,
     * launchBillingFlow returns a failure.
     */
    var activityRef: WeakReference<Activity> = WeakReference(null)
    /**
     * Null until queryProducts has run; each query replaces it, including with null when the query
     * fails.
     */
    private var productDetailsList: List<ProductDetails>? = null

    /**
     * There is no replay, so an emission made while nothing collects is lost; the one-slot buffer
     * lets emit return without waiting on a slow collector.
     */
    private val consumeResults = MutableSharedFlow<PurchaseConsumed>(extraBufferCapacity = 1)
    val consumeResultsFlow = consumeResults

    /**
     * A success here only means the billing screen opened; the payment outcome arrives later
     * through the client listener and consumeResultsFlow. For example, an id absent from
     * donateProductIds misses the cache, misses again after the re-query, and yields the
     * "DonateProduct was null" failure.
     */
    suspend fun launchBillingFlow(productId: String): Result<Unit> {
        var productDetail = findProductDetails(productId)
        if (productDetail == null) {
            val queryResult = queryProducts()
            productDetail = if (queryResult.isSuccess) findProductDetails(productId) else null
        }
        if (productDetail == null) {
            return Result.failure(RuntimeException("DonateProduct was null"))
        }

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                setProductDetails(productDetail)
            }.build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder().apply {
            setProductDetailsParamsList(productDetailsParamsList)
        }.build()

        // This is null when no Activity was set or the Activity has been collected.
        val launchBillingFlowResult = activityRef.get()?.let { activity ->
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
        if (launchBillingFlowResult == null) {
            return Result.failure(RuntimeException("BillingResult was null"))
        }

        when (launchBillingFlowResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                return Result.success(Unit)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                return Result.failure(RuntimeException("Purchase was canceled by user"))
            }
            else -> {
                AppLogger.error("billingResult:$launchBillingFlowResult")

                return Result.failure(
                    RuntimeException(
                        "Purchase was canceled cause BillingClient code:${launchBillingFlowResult.responseCode}",
                    ),
                )
            }
        }
    }

    /**
     * Returns null both when nothing is cached yet and when the id is not in the cache.
     */
    private fun findProductDetails(productId: String): ProductDetails? {
        return productDetailsList?.find { it.productId == productId }
    }

    suspend fun queryProducts(): Result<List<DonateProduct>> {
        // When the client is already ready, this skips the connection step; otherwise the
        // coroutine suspends until setup finishes and gets true only for an OK response.
        val isConnected = billingClient.isReady || suspendCoroutine<Boolean> { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }

                // A later disconnect is ignored here; the next call finds isReady false and
                // connects again.
                override fun onBillingServiceDisconnected() {
                }
            })
        }

        if (isConnected.not()) {
            AppLogger.error("queryProducts failure : billingClient is not ready")

            return Result.failure(RuntimeException("BillingClient is not ready"))
        }

        val productDetails = queryProductDetails(donateProductIds)
        AppLogger.debug("queryProducts productsDetails:$productDetails")
        // The cache is written before the null check, so a failed query clears earlier details.
        productDetailsList = productDetails
        if (productDetails != null) {
            val donateProducts = productDetails.map { productDetail ->
                val productId = productDetail.productId
                val price = productDetail.oneTimePurchaseOfferDetails!!.formattedPrice
                DonateProduct(
                    id = productId,
                    formattedPrice = price,
                    accent = productId == "donate_middle",
                )
            }

            return Result.success(donateProducts)
        } else {
            return Result.failure(RuntimeException("Products details is null"))
        }
    }

    /**
     * Builds one INAPP entry per id and runs the query on the IO dispatcher. It returns the
     * details list on OK; on any other code, it logs the code and debug message and returns null.
     */
    private suspend fun queryProductDetails(productIds: List<String>): List<ProductDetails>? {
        val queryProductDetailsParams = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(queryProductDetailsParams)
        val result = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }
        val billingResult = result.billingResult
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            return result.productDetailsList
        }
        AppLogger.error("productDetailsResult responseCode:$responseCode, getDebugMessage:$debugMessage")

        return null
    }

    /**
     * Consuming the token lets the same donation product be bought again.
     */
    private suspend fun consumePurchase(purchase: Purchase) {
        appAnalytics.logEvent("donate_purchase_consume", purchase.products.toString())

        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val consumeResult = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(consumeParams)
        }

        AppLogger.debug("consumeResult responseCode:${consumeResult.billingResult.responseCode}")
        // Emitted whatever the consume response code was; the code is only logged above.
        consumeResults.emit(PurchaseConsumed)
    }

    /** The launch intents reach the billing manager; none of them carries billing data. */
    fun handleIntent(intent: android.content.Intent?) {
        // This only logs the action, which reads "null" for a null intent or an intent without an
        // action.
        AppLogger.debug("handleIntent ${intent?.action}")
    }
}
