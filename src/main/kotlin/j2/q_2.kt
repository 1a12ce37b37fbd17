package j2

import androidx.room.InvalidationTracker

/** Room's invalidation observer that runs [onChange] when one of [tables] changes. */
class q_2(tables: Array<String>, private val onChange: () -> Unit) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) = onChange()
}
