/*
 * Redraws one part of the brokers list when the composer asks. It holds that part's four arguments
 * untyped so that one class serves both parts.
 */
package app.brokers

import A.i0_2
import androidx.compose.runtime.Composer
import selector.ConnectableItem

/** Recomposes a part of the decompiled brokers list: kind 0 its list (BrokersSearchBar), kind 1 its scaffold. */
class BrokersRecompose(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The typed constructor always builds kind 1, with the arguments in BrokersContent's order.
     */
    constructor(state: BrokersScreenState, onEvent: (Any?) -> Unit, selection: ConnectableItem, onAddClick: () -> Unit, changed: Int) :
        this(state, onEvent, selection, onAddClick, changed, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // Kind 0 expects the padding (i0_2), the state, the event handler and the selected ids, in
        // that order. An argument of another type fails its cast only at redraw.
        if (kind == 0) {
            BrokersSearchBar(
                first as i0_2, second as BrokersScreenState, third as (Any?) -> Unit, fourth as Array<Long>,
                composer, changed or 1,
            )
        } else {
            // Any kind other than 0 takes this scaffold path.
            BrokersContent(
                first as BrokersScreenState, second as (Any?) -> Unit, third as ConnectableItem, fourth as () -> Unit,
                composer, changed or 1,
            )
        }
    }
}
