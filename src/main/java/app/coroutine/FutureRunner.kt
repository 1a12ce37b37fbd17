package app.coroutine

import app.coroutine.jobs.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Executes a suspending [block] in the given [CoroutineScope] and settles [future] with its result,
 * its failure or its cancellation.
 */
internal class FutureRunner(
    private val block: suspend CoroutineScope.() -> Any?,
    private val future: FutureHolder,
) {

    /**
     * Runs the block and settles the holder exactly one way: with a result, as cancelled, or as
     * failed.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            val result = block(scope)
            future.complete(result)
        } catch (e: CancellationException) {
            future.done = true
            // Cancel the pending task as well; once that succeeds, drop the holder's references.
            if (future.task?.future?.cancel(true) == true) {
                future.result = null
                future.task = null
                future.taskFuture = null
            }
        } catch (t: Throwable) {
            // Any other error, including one thrown by complete(), fails the holder.
            future.fail(t)
        }
    }
}
