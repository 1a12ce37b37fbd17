/*
 * Sends a switch widget's on or off text and then waits for the device to answer. publishMessage
 * marks the widget as loading and publishes through the project context. On success it runs
 * ObserveSuccessCommand on the IO dispatcher, which clears loading on the first reply or after the
 * timeout. On failure it clears loading itself and logs the error.
 */
package app.widget2

import android.content.res.Resources
import app.broker3.DialogMessageBus
import app.core.ProjectContext
import app.log.Logger2
import widget.property.SwitchWidgetPropertyUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessagePublisher(
    val repository: ProjectContext,
    val infoHandler: DialogMessageBus,
    val resources: Resources
) {
    val dispatcher = Dispatchers.IO

    suspend fun publishMessage(isTurnOn: Boolean, viewModel: SwitchWidgetPropertyUI) {
        viewModel.isLoading.value = true
        // isTurnOn picks the on field, otherwise the off field, so an empty field passes an empty
        // string to publish.
        val message: String = if (isTurnOn) {
            viewModel.parseStateOnTextFieldState.textFieldValue.text
        } else {
            viewModel.parseStateOffTextFieldState.textFieldValue.text
        }
        Logger2.debug("publishMessage state(message=$message)")
        val res: kotlin.Result<Unit> = repository.publish(viewModel, message)
        if (res.isSuccess) {
            // wait for the device to confirm the command, or time out
            withContext(dispatcher) {
                with(ObserveSuccessCommand(message, viewModel, this@MessagePublisher)) {
                    invoke()
                }
            }
        }
        val error = res.exceptionOrNull()
        if (error != null) {
            viewModel.isLoading.value = false
            Logger2.error(error)
        }
        Logger2.debug("res=$res")
    }
}
