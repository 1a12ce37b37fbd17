/*
 * Deletes outdated data once. Any Throwable it raises is logged instead of rethrown, so the
 * calling coroutine completes normally.
 */
package app.startup

import app.widget.OldDataCleaner
import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope

class ErrorLoggingLambda(
    private val viewModel: OldDataCleaner
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            viewModel.deleteOutdatedData()
        } catch (e: Throwable) {
            AppLogger.logger.error(e)
        }
    }
}
