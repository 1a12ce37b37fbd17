/*
 * Races a reply against a timeout inside the caller's scope. invoke launches an
 * ObserveSuccessCollector in that scope, then sleeps for timeOutCommand milliseconds. A reply
 * cancels the scope and with it the delay. Reaching the end instead clears loading, posts a
 * timeout text prefixed with the widget name and cancels the collector.
 */
package app.widget2

import app.R
import app.log.Logger2
import widget.property.SwitchWidgetPropertyUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ObserveSuccessCommand(
    val message: String,
    val viewModel: SwitchWidgetPropertyUI,
    val presenter: MessagePublisher
) {
    suspend operator fun CoroutineScope.invoke() {
        Logger2.debug("observeSuccessCommand dataFlow collect message:$message")
        val job0 = launch {
            ObserveSuccessCollector(viewModel, message, this@invoke).collect()
        }
        val res = "observeSuccessCommand delay timeout ${viewModel.timeOutCommand} millis"
        Logger2.debug(res.toString())
        delay(viewModel.timeOutCommand.toLong())
        Logger2.debug("observeSuccessCommand timeout")
        viewModel.isLoading.value = false
        val nameWidget = viewModel.nameTextFieldState
        val message2 = "$nameWidget: ${presenter.resources.getString(R.string.error_timeout)}"
        presenter.infoHandler.postMessageText(message2)
        job0.cancel()
    }
}
