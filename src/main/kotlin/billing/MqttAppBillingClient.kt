package billing

import app.donate.DonationBillingManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The older host's billing client. */
interface MqttAppBillingClient

/** On the app's donation billing; [status] is whether the user has paid, false until a purchase is confirmed. */
class MqttAppBillingClientImpl(val manager: DonationBillingManager) : MqttAppBillingClient {
    val status: StateFlow<Boolean> = MutableStateFlow(false)
}
