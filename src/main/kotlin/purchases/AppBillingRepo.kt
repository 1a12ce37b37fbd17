package purchases

/** The older host's purchases: on the same billing client. */
class AppBillingRepo(val client: billing.MqttAppBillingClient)
