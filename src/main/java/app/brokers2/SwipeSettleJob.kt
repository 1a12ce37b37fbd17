/*
 * Wraps the suspending reset of a swipe-to-dismiss state so it can be launched as a job, and run
 * returns once the animation finishes.
 */
package app.brokers2

import androidx.compose.material3.SwipeToDismissBoxState

class SwipeSettleJob(
    private val swipeState: SwipeToDismissBoxState
) {
    suspend fun run() {
        // Animates back to SwipeToDismissBoxValue.Settled
        swipeState.reset()
    }
}
