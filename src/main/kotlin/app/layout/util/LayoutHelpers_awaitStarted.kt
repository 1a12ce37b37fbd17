package app.layout.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Waits until the lifecycle is at least STARTED; called in compiled form (image.LoadContinuation). */
fun LayoutHelpers.awaitStarted(lifecycle: Lifecycle?, continuation: Continuation<Unit>): Any? =
    suspend { checkNotNull(lifecycle).withStarted { } }.startCoroutineUninterceptedOrReturn(continuation)
