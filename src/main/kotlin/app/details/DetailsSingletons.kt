package app.details

import androidx.compose.runtime.Composer
import app.brokers.BrokerSingletons

object DetailsSingletons {
    /** The content of the button that adds a widget: the same add icon as the broker list's. */
    val fabContent: (Composer, Int) -> Unit get() = BrokerSingletons.fabContent
}
