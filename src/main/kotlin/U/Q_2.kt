// Joins the obfuscated name of Compose's snapshot mutation policies: g is the structural equality one.
package U

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object Q_2 {
    @JvmField val g: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
