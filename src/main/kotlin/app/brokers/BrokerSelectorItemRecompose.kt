/*
 * Keeps a broker card's arguments so the composer can call BrokerSelectorItem again whenever that
 * card must be redrawn.
 */
package app.brokers

import androidx.compose.runtime.Composer
import app.connection.ConnectionStatus
import model.BrokerState

/** Recomposes a broker card of the decompiled brokers list. */
class BrokerSelectorItemRecompose(
    private val selected: Boolean,
    private val item: BrokerState,
    private val connection: ConnectionStatus,
    private val onNavigate: (Any?) -> Unit,
    private val onShowError: (Any?) -> Unit,
    private val onToggle: (Any?) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The int the composer hands in is ignored; the stored flags are passed instead, with their
     * lowest bit set.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        BrokerSelectorItem(selected, item, connection, onNavigate, onShowError, onToggle, composer, changed or 1)
}
