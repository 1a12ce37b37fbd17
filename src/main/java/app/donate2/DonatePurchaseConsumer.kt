/*
 * Runs one billing flow for the given product through the view model's billing manager, logs
 * success or cancellation with the exception message to analytics, then resets the view model's
 * message.
 */
package app.donate2

class DonatePurchaseConsumer(
    private val viewModel: DonateViewModel,
    private val productId: String
) {


    suspend fun consume() {

        val res = viewModel.mqttAppBillingClient.launchBillingFlow(productId)

        with(viewModel) {
            if (res.isSuccess) appAnalytics.logEvent("donate_purchase_consume", "")

            val exceptionOf = res.exceptionOrNull()
            if (exceptionOf != null) appAnalytics.logEvent(
                "donate_purchase_cancel",
                exceptionOf.message.toString()
            )
            resetMessage()
        }
    }
}
