// Joins the obfuscated name of Compose's structural equality policy as the other scene editor version names it.
package r0

import androidx.compose.runtime.SnapshotMutationPolicy

object l3_2 : SnapshotMutationPolicy<Any?> by StructuralEqualityPolicy {
    @JvmField val a: l3_2 = this
}
