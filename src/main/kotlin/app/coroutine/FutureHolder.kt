package app.coroutine

import androidx.concurrent.futures.ResolvableFuture

/**
 * The completer of a future that a suspend block settles: the future ([task]), a tag kept until it
 * is settled ([result]), the future told about cancellation ([taskFuture]) and whether a setting was
 * tried ([done]).
 */
internal class FutureHolder(
    var task: Task?,
    var result: Any? = null,
    var taskFuture: ResolvableFuture<Unit>? = ResolvableFuture.create(),
) {
    var done: Boolean = false

    /** Sets the value; once it is set, the holder lets go of its references. */
    fun complete(value: Any?): Boolean {
        done = true
        val set = task?.future?.set(value) == true
        if (set) release()
        return set
    }

    /** Fails the future with t; once it is set, the holder lets go of its references. */
    fun fail(t: Throwable): Boolean {
        done = true
        val set = task?.future?.setException(t) == true
        if (set) release()
        return set
    }

    private fun release() {
        result = null
        task = null
        taskFuture = null
    }

    /** The future that callers hold. */
    class Task(val future: ResolvableFuture<Any?>?)
}
