// Members that the decompiled brokers list (BrokersScreenKt) reads from the view model under other names.
package app.brokers

import selector.ConnectableItem

/** The screen state. */
val BrokerViewModel.brokersScreenState get() = state

/** The selected broker ids. */
val BrokerViewModel.brokerItemSelectionState: ConnectableItem get() = selection

/** Opens the broker editor for a new broker. */
fun BrokerViewModel.onAddClick() = onClickAdd()
