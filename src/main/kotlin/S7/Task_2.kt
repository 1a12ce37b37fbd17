/*
 * Chains a follow-up task onto a Play services Task on a chosen executor, after any outcome or
 * only after success.
 */
package S7

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/** Play services Task: d = continueWithTask, l = onSuccessTask. */
fun <T, R> Task<T>.d(executor: Executor, continuation: Continuation<T, Task<R>>): Task<R> =
    continueWithTask(executor, continuation)

/**
 * The unchecked cast drops the in-projection so the continuation fits onSuccessTask's exact
 * signature.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> Task<T>.l(executor: Executor, continuation: SuccessContinuation<in T, R>): Task<R> =
    onSuccessTask(executor, continuation as SuccessContinuation<T, R>)
