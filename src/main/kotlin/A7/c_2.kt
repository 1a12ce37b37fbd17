// Joins the obfuscated name of WorkManager's future resolvers (CallbackToFutureAdapter.Resolver): one runs a block
// on an executor (kind 3, executeAsync), the other runs a suspend block in a coroutine (launchFuture).
package A7

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * attachCompleter returns tag as the future's description and runs start on each call, and start
 * is what must end the completer with a value or an exception.
 */
class c_2 private constructor(
    private val tag: String,
    private val start: (CallbackToFutureAdapter.Completer<Any?>) -> Unit,
) : CallbackToFutureAdapter.Resolver<Any?> {

    @Suppress("UNUSED_PARAMETER")
    constructor(executor: Executor, debugTag: String, block: () -> Any?, kind: Int) : this(debugTag, { completer ->
        val cancelled = java.util.concurrent.atomic.AtomicBoolean(false)
        // The listener runs on the cancelling thread through { it.run() }, so a cancel that
        // arrives before the executor picks up the task makes the task skip block entirely.
        completer.addCancellationListener({ cancelled.set(true) }, { it.run() })
        executor.execute {
            if (!cancelled.get()) {
                try {
                    // Either a result or any Throwable from block settles the future, so a task
                    // that starts block never leaves the future pending.
                    completer.set(block())
                } catch (t: Throwable) {
                    completer.setException(t)
                }
            }
        }
    })

    constructor(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Any?) : this(
        "CoroutineFuture", { completer ->
            val job = CoroutineScope(context).launch(start = start) {
                try {
                    completer.set(block())
                } catch (t: Throwable) {
                    completer.setException(t)
                }
            }
            // The job is launched before this listener is added, so with an undispatched start the
            // block can run up to its first suspension before cancelling the future can reach the
            // job.
            completer.addCancellationListener({ job.cancel() }, { it.run() })
        })

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        start(completer)
        return tag
    }
}
