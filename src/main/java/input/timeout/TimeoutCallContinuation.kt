/*
 * Calls withTimeout with zero milliseconds around an empty block. It returns null if a
 * PointerEventTimeoutCancellationException reaches this call, otherwise Unit.
 */
package input.timeout

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException

suspend fun PointerDensity.timeoutCall(): Unit?{
    return try {
        val withTimeout = withTimeout(0) { Unit }
        withTimeout
    } catch (timeout : PointerEventTimeoutCancellationException) {
        null
    }
}
