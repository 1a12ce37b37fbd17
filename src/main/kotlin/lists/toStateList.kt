package lists

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

/** Compose's toMutableStateList. */
fun <T> Collection<T>.toStateList(): SnapshotStateList<T> = toMutableStateList()
