package app.brokers

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import model.BrokerState

/** The badge of a decompiled broker card (kind 0): the broker's widget count. */
class BrokerBadgeContent(private val kind: Int, private val state: BrokerState) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val label: @Composable () -> Unit = { Text(state.widgetCount.toString()) }
        (label as (Composer, Int) -> Unit)(composer, 0)
    }
}
