package donate

import androidx.compose.runtime.MutableState
import app.broker3.DialogMessageBus
import app.donate.donateProductIds
import com.solderen.mqttclient.R
import com.solderen.mqttclient.presentation.screen.pay.DonateViewModel
import donate.product.DonateProduct
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Queries the donate products through the billing client into donateProductState (in the order of
 * donateProductIds); a failed query leaves the list empty and posts the donate error dialog.
 */
class DonateLoadAction(val viewModel: DonateViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.billingClient.queryProducts()
        if (result.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            (viewModel.donateProductState as MutableState<List<DonateProduct>>).value =
                result.getOrThrow().sortedBy { donateProductIds.indexOf(it.id) }
        } else {
            val bus: DialogMessageBus = viewModel.infoHandler
            bus.postDialog(
                viewModel.resources.getString(R.string.dialog_general_error),
                viewModel.resources.getString(R.string.dialog_donate_failed),
            )
        }
    }
}
