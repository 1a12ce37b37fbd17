package z5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** Compose's mutableStateOf as the Java view models call it. */
object SnapshotStateKt {
    @JvmStatic fun L(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)
    @JvmStatic fun M(value: Any?): MutableState<Any?> = mutableStateOf(value)
}
