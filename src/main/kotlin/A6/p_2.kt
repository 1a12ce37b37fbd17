package A6

import java.util.concurrent.locks.ReentrantLock

/**
 * Paging's invalidation callbacks (internal in paging-common): [b] is set once invalidated, [c]
 * guards it, [d] holds the callbacks still to run.
 */
class p_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var b: Boolean = false
    @JvmField val c: Any = ReentrantLock()
    @JvmField val d: Any = ArrayList<() -> Unit>()
}
