/*
 * Holds the suspended locals of awaitStarted between resumptions: a lifecycle owner, an object
 * reference, the latest result and the resume label. On each resumption it stores the result, sets
 * the top bit of label, and calls awaitStarted again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package image

import androidx.lifecycle.Lifecycle as F_2
import kotlin.coroutines.jvm.internal.ContinuationImpl as c_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref.ObjectRef as y_2
import app.layout.util.LayoutHelpers
import app.layout.util.awaitStarted

// Continuation state of LayoutHelpers.awaitStarted.
internal class LoadContinuation(completion: Continuation<Any?>?) :
    c_2(completion) {
    var owner: F_2? = null
    var lifecycle: y_2<*>? = null
    var result: Any? = null
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return LayoutHelpers.awaitStarted(null as F_2?, this as Continuation<Unit>)
    }
}
