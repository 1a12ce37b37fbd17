// Joins the obfuscated name of Compose's mutableStateOf as the other scene editor version calls it.
package z5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object f_2 {
    @JvmStatic fun L(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)
}
