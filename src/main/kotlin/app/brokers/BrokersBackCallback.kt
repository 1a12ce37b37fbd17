package app.brokers

import app.ui.content.ButtonWidget

/** Back on the decompiled brokers list (kind 0): ends the selection. */
class BrokersBackCallback(private val viewModel: BrokerViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onEvent(OnCtrlButtonClick(ButtonWidget.Cancel))
}
