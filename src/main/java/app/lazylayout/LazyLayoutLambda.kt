/*
 * One Function1 whose behaviour is chosen by kind, with captured and index as its fixed inputs.
 * Kinds 0 and 1 read the strategy of the captured holder or source, enter and leave a
 * non-observable snapshot, then add entries for offsets index and index+1 to the scope's list.
 * Kind 2 calls an IndexCallback with index, and kind 3 inserts the captured collection at index.
 * Kind 4 tries a focus move and records its result in a shared Ref, and any other kind stores
 * captured in list slot index.
 */
package app.lazylayout

import androidx.compose.foundation.lazy.layout.N
import androidx.compose.foundation.lazy.layout.Q_2
import androidx.compose.foundation.lazy.layout.b0_2
import app.callbacks.IndexCallback
import app.focus.FocusEventNode
import app.focus.FocusTraversal
import app.lazysource.LazyLayoutSource
import app.snapshot.Snapshots
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LazyLayoutLambda(val captured: Any?, val index: Int, val kind: Int) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * Takes the same values as the primary constructor with index first; kind still selects the
     * branch.
     */
    constructor(index: Int, captured: Any?, kind: Int) : this(captured, index, kind)

    override fun invoke(p0: Any?): Any = when (this.kind) {
        1 -> {
            val scope = p0 as N
            (captured as LazyLayoutSource).strategy
            // Enter and immediately leave a snapshot scope without read observation
            val snapshot = Snapshots.current()
            val observer = snapshot?.readObserver()
            Snapshots.restoreNonObservable(snapshot, Snapshots.enterNonObservable(snapshot), observer)
            // Two passes give offsets index and index+1, and a pass adds nothing when state.c is
            // null.
            for (index in 0 until 2) {
                val startOffset = this.index + index
                val constraints = Q_2.a
                val state = scope.b
                val handle = state.c
                if (handle != null) {
                    scope.a.add(b0_2(handle, startOffset, constraints, state.b))
                }
            }
            Unit
        }

        0 -> {
            val scope = p0 as N
            (captured as LazyLayoutHolder).strategy
            // Enter and immediately leave a snapshot scope without read observation
            val snapshot = Snapshots.current()
            val observer = snapshot?.readObserver()
            Snapshots.restoreNonObservable(snapshot, Snapshots.enterNonObservable(snapshot), observer)
            for (index in 0 until 2) {
                val startOffset = this.index + index
                val constraints = Q_2.a
                val state = scope.b
                val handle = state.c
                if (handle != null) {
                    scope.a.add(b0_2(handle, startOffset, constraints, state.b))
                }
            }
            Unit
        }

        2 -> {
            // The Boolean argument is only cast and then ignored, so any other value throws.
            p0 as Boolean
            (captured as IndexCallback).invoke(index)
            Unit
        }

        // addAll throws if index is past the list's size, and its Boolean result is returned.
        3 -> {
            (p0 as MutableList<Any?>).addAll(index, captured as Collection<Any?>)
        }

        4 -> {
            // The Ref receives the possibly null result as it is, while the caller gets false in
            // place of null.
            val result = FocusTraversal.tryMove(p0 as FocusEventNode, index)
            (captured as Ref.ObjectRef<Boolean?>).element = result
            result ?: false
        }

        else -> {
            (p0 as MutableList<Any?>)[index] = captured
            Unit
        }
    }

}
