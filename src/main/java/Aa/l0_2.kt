/*
 * Provides an abstract node bound to a job held in e, with subclasses supplying j and k. The node
 * always reports itself active, and its c() always returns null. a() removes the node from the
 * job's state without locking. If the node is the job's whole state, it is swapped for F_2.j. If
 * the state is an e0_2 whose c() is not null, the node's next link is swapped for a removal
 * marker. toString shows the identities of the node and the job through F_2.o.
 */
package Aa

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class l0_2 : Fa.h_2(), Q_2, e0_2 {
    /**
     * Must be assigned before i, getParent, a or toString runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var e: u0_2

    abstract fun j(): Boolean
    abstract fun k(cause: Throwable?)

    final override fun isActive(): Boolean = true

    open fun getParent(): i0_2 = i()

    /**
     * Always null, so a job state that is an l0_2 never takes the list-unlinking path in a().
     */
    final override fun c(): w0_2? = null

    fun i(): u0_2 = e

    // Detaches this node from the state of its job
    @Suppress("UNCHECKED_CAST")
    final override fun a() {
        // Each pass rereads the job's state through u0_2.b and handles one of three cases: a
        // list-holding state, another node, or this node.
        val job = i()
        while (true) {
            val stateUpdater = u0_2.b as AtomicReferenceFieldUpdater<Any, Any?>
            val state = stateUpdater.get(job)
            if (state !is l0_2) {
                // The node sits in a list: unlink it from there
                if (state is e0_2 && state.c() != null) {
                    while (true) {
                        val nextUpdater = Fa.h_2.b as AtomicReferenceFieldUpdater<Any, Any?>
                        val oldState = nextUpdater.get(this)
                        // Already removed
                        if (oldState is Fa.m_2) {
                            return
                        }
                        // A next link that points back at this node also ends the removal.
                        if (oldState === this) {
                            return
                        }
                        val next = oldState as Fa.h_2
                        val removedUpdater = Fa.h_2.d as AtomicReferenceFieldUpdater<Any, Any?>
                        // The marker for next is cached in next's d field and created on first
                        // need, so later removals ahead of next reuse the same marker.
                        var removed = removedUpdater.get(next) as Fa.m_2?
                        if (removed == null) {
                            removed = Fa.m_2(next)
                            removedUpdater.set(next, removed)
                        }
                        do {
                            // The compare-and-set is retried while the link still holds oldState.
                            // Once the link changes, the loop rereads it and may find a marker
                            // already in place. On success, next.e() runs before returning.
                            if (nextUpdater.compareAndSet(this, oldState, removed)) {
                                next.e()
                                return
                            }
                        } while (nextUpdater.get(this) === oldState)
                    }
                }
                // A state that is not an e0_2 with a non-null c() holds no link to this node, so
                // there is nothing to remove.
                return
            }
            // A different node occupying the state means this node is not there to remove.
            if (state !== this) return
            // This node is the job's only state: replace it with the empty state
            val empty = F_2.j
            // If the swap fails and the state has since changed, the outer loop rereads and
            // reclassifies it.
            do {
                if (stateUpdater.compareAndSet(job, state, empty)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    /**
     * Format: the simple class name, "@", F_2.o of this node, then "[job@", F_2.o of the job and
     * "]"; calling it before e is set throws.
     */
    final override fun toString(): String =
        javaClass.simpleName + "@" + F_2.o(this) + "[job@" + F_2.o(i()) + "]"
}
