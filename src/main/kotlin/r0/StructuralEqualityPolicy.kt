package r0

import androidx.compose.runtime.SnapshotMutationPolicy

/** Compose's structural equality policy (values are equivalent when equal) as the Java view models name it. */
object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    @JvmField val a: StructuralEqualityPolicy = this

    override fun equivalent(a: Any?, b: Any?) = a == b
}
