/*
 * Wraps the callback in a ReceiveBlock and suspends in collectWithTimeout with the given
 * InputScope until that call returns.
 */
package d4

import R.ReceiveBlock
import x.collectWithTimeout
import input.timeout.InputScope

private class ReceiverCollector(private val block: (Any?) -> Unit) {

    suspend fun collect(scope: InputScope) {
        collectWithTimeout(scope, ReceiveBlock(block))
    }
}
