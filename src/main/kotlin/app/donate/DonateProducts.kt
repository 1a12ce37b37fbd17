package app.donate

import android.content.Intent
import app.logging.AppLogger

/** The one-time products that the donate screen offers; "donate_middle" is marked best. */
val donateProductIds = listOf("donate_small", "donate_middle", "donate_big")

/** The launch intents reach the billing manager; none of them carries billing data. */
fun DonationBillingManager.handleIntent(intent: Intent?) {
    AppLogger.debug("handleIntent ${intent?.action}")
}
