// The obfuscated name of a merged flow class (kind 9 on the permission effect's events): the events as they come.
package Da

import kotlinx.coroutines.flow.Flow

@Suppress("UNUSED_PARAMETER")
fun <T> l_2(kind: Int, flow: Flow<T>): Flow<T> = flow
