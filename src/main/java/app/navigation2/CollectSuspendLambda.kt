/*
 * Runs as a two-argument suspend lambda that collects a ConnectedFlow into a FilteredCollector
 * built from source, transform and sink. invoke makes a fresh instance through create and starts
 * its state machine. Label 0 begins collection, and label 1 handles resumption after collection
 * has suspended.
 */
package app.navigation2

import app.channel.MutableFlow
import app.coroutine.jobs.CoroutineScope
import app.flow.ConnectedFlow
import app.flow.FilteredCollector
import app.navigation.NavHostController
import app.util.SharedHelpers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CollectSuspendLambda(
    val flow: ConnectedFlow,
    val source: NavHostController,
    val transform: MutableFlow,
    val sink: NavHostController,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    /**
     * Copies the captured values so each invoke runs with its own state, starting with label at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectSuspendLambda(flow, source, transform, sink, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as CollectSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                SharedHelpers.throwIfFailed(result)
                val collector = FilteredCollector(source, transform, sink, 3)
                // Set before collect so that, if collection suspends, the resumed call enters case
                // 1 and only rethrows a failed result.
                label = 1
                if (flow.collect(collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            1 -> {
                SharedHelpers.throwIfFailed(result)
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
