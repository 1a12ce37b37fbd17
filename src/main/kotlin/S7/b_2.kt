/*
 * Runs a callable as a Play services task on the given executor.
 */
package S7

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Play services tasks: b_2.l = Tasks.call. */
object b_2 {
    /**
     * An exception from the callable fails the task.
     */
    @JvmStatic fun <T> l(executor: Executor, callable: Callable<T>): Task<T> = Tasks.call(executor, callable)
}
