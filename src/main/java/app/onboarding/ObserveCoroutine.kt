/*
 * Fetches a flow of client updates for the view model's broker and collects it with a
 * ProcessCallback tagged 2. The body is a three-step state machine. Step 0 asks
 * fetchUseCase.clientUpdates for the flow, and step 1 receives it if that call suspended. Step 2
 * is reached when collection resumes after suspending, and it ends with Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ObserveCoroutine(
    private val viewModel: OnboardingViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ObserveCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as ObserveCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                value = viewModel.fetchUseCase.clientUpdates(viewModel.brokerId)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                value = result.getOrThrow()
            }
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The value is cast without a check, so a non-Flow result throws ClassCastException here.
        // label becomes 2 before collect so that a resume after collection goes straight to
        // completion.
        val flow = value as Flow<*>
        val collector = ProcessCallback(viewModel, 2)
        label = 2
        if (flow.collect(collector, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
