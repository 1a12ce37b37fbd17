// Joins another member of kotlinx.coroutines' flow statics: v is Flow.map with a suspending transform.
package Da

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun <T, R> p_2.v(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.map(transform)
