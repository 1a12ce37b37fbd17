package app.brokers

import A.i0_2
import androidx.compose.runtime.Composer
import selector.ConnectableItem

/** The scaffold body of the decompiled brokers list (kind 0): the brokers, with the selected ids. */
class BrokersListContent(
    private val state: BrokersScreenState,
    private val onEvent: (Any?) -> Unit,
    private val selection: ConnectableItem,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(padding: Any?, composer: Composer, changed: Int) =
        BrokersSearchBar(padding as i0_2, state, onEvent, selection.getSelectedArray(), composer, 0)
}
