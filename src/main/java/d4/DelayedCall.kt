/*
 * Suspending action that calls delay(250) and then requests with null on the held requester; the
 * scope argument is not read.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package d4

import Aa.CoroutineScope
import Aa.delay
import E.Requester
import E.request

private class DelayedCall(val action: Requester) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(250)
        action.request(null)
    }
}
