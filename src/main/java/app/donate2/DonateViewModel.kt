/*
 * Asks the billing manager for donate products once per ViewModel and publishes them as Compose
 * state ordered by the donateProductIds list. If the query fails, it logs the error and posts a
 * general error dialog. The screen view is logged to analytics at construction.
 */
package app.donate2

import android.content.res.Resources
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.analytics2.ScreenAnalytics
import app.broker3.DialogMessageBus
import app.logging.AppLogger
import app.ui.content.BaseViewModel
import donate.product.DonateProduct
import app.donate.DonationBillingManager
import app.donate.donateProductIds
import com.solderen.mqttclient.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel экрана доната
 */
@HiltViewModel
class DonateViewModel @Inject constructor(
    private val infoHandler: DialogMessageBus,
    private val resources: Resources,
    val mqttAppBillingClient: DonationBillingManager,
    val appAnalytics: ScreenAnalytics
) : BaseViewModel() {

    /**
     * Starts empty, so the screen shows no products until the query succeeds, and it stays empty
     * on failure.
     */
    private val mutableProductsState = mutableStateOf<List<DonateProduct>>(emptyList())
    val productsState: State<List<DonateProduct>> = mutableProductsState

    init {
        launchIn {

            val donateProductsRes = mqttAppBillingClient.queryProducts()
            AppLogger.debug("donateProductsRes=$donateProductsRes")

            if (donateProductsRes.isSuccess) {
                // Products are ordered by their position in donateProductIds, and an id missing
                // from that list gets index -1 and sorts first; for example, list [a, b] with
                // products b, x, a yields x, a, b.
                mutableProductsState.value = donateProductsRes.getOrThrow()
                    .sortedBy { donateProductIds.indexOf(it.id) }

            } else {
                resetMessage()
                AppLogger.error(donateProductsRes.exceptionOrNull())
                infoHandler.postDialog(
                    resources.getString(R.string.dialog_general_error),
                    resources.getString(R.string.dialog_donate_failed)
                )
            }
        }

        appAnalytics.logEvent("donate_screen_watched", "")

    }


}
