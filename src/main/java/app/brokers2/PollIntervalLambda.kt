/*
 * Requests a new property id from the owner and emits it as the selection on success; on failure
 * the exception is only logged and nothing is selected.
 */
package app.brokers2

import app.logging.AppLogger

class PollIntervalLambda constructor(private val owner: WidgetEditViewModel) {
    suspend operator fun invoke() {
        var x = owner.addPropertyId()
        if (x.isSuccess) {
            owner.emitPropertySelected(x.getOrThrow())
        }
        if (x.isFailure) {
            x.exceptionOrNull()?.let {
                AppLogger.logger.error(it)
            }

        }
    }
}
