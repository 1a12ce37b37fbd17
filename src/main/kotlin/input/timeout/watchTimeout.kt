package input.timeout

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

/**
 * Fails the handler's pending wait after timeMillis. The last 8 ms are a second delay, so that the
 * timeout queues behind input events that arrive meanwhile.
 */
suspend fun watchTimeout(timeMillis: Long, handler: PointerDensity) {
    delay(timeMillis - 8)
    delay(8)
    handler.continuation?.resumeWithException(PointerEventTimeoutCancellationException(timeMillis))
}
