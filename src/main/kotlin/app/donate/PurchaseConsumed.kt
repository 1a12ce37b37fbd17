package app.donate

/** Sent on DonationBillingManager.consumeResultsFlow once a purchase has been consumed. */
object PurchaseConsumed
