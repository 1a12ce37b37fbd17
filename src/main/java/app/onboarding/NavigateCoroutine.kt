/*
 * Runs a one-step coroutine body that suspends on the view model's loadBroker and then finishes
 * with Unit. invoke builds a fresh copy through create and starts it at step 0, so each launch has
 * its own label. A later resume lands in step 1, which only rethrows any failure carried by the
 * result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class NavigateCoroutine(
    private val viewModel: OnboardingViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return NavigateCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as NavigateCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // The label moves to 1 before the call because a suspended loadBroker resumes this
                // same object, and step 0 must not run the load twice.
                label = 1
                if (viewModel.loadBroker(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
