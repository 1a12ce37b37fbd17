/*
 * Collects the repository's status flow for the view model's broker into a ProcessCallback tagged
 * 0, and returns Unit once that flow completes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class StateCollectCoroutine(
    private val viewModel: OnboardingViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateCollectCoroutine(viewModel, completion as Continuation<Any?>)
    }

    /**
     * create gives each invoke a fresh instance that starts at label 0, so one launch never shares
     * progress with another.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as StateCollectCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val flow = viewModel.brokerRepository.statusFlow(viewModel.brokerId)
                val collector = ProcessCallback(viewModel, 0)
                // label is set to 1 before collect so that, if collection suspends, the later
                // resume goes to step 1. That step only rethrows a failure and then returns Unit;
                // without this the flow would be collected again.
                label = 1
                if (flow.collect(collector, this) === suspended) {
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
