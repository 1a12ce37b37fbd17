package c8

import app.logging.AppLogger
import kotlin.coroutines.Continuation

/** Logs each state of the condition editor as it passes to the screen. */
class NotificationStateInitializer(arity: Int, continuation: Continuation<*>?) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) = AppLogger.log("state: $state")
}
