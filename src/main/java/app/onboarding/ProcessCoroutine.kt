/*
 * Collects the flow that observeUseCase.observe returns for the view model's broker and passes
 * each value to a ProcessCallback tagged 1. Step 0 requests the flow, and step 1 takes it after a
 * suspended request. Step 2 is the resume point after collect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.onboarding

import Da.r0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ProcessCoroutine(
    private val viewModel: OnboardingViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProcessCoroutine(viewModel, completion as Continuation<Any?>)
    }

    // The collected flow never completes, so this always reports suspension.
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        (create(scope, completion) as ProcessCoroutine).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val value: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                value = viewModel.observeUseCase.observe(viewModel.brokerId, this)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                value = result.getOrThrow()
            }
            // Collection is treated as never ending. A return from collect, either here after a
            // resume or directly below, throws KotlinNothingValueException instead of finishing.
            2 -> {
                result.getOrThrow()
                throw KotlinNothingValueException()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The result is cast to r0_2 and used as a Flow, so a value of any other type throws
        // ClassCastException.
        val flow: Flow<*> = value as r0_2
        val collector = ProcessCallback(viewModel, 1)
        label = 2
        if (flow.collect(collector, this) === suspended) {
            return suspended
        }
        throw KotlinNothingValueException()
    }
}
