// The obfuscated name of a merged flow class (kind 2 on the permission effect's events): the events as they come.
package O2

import kotlinx.coroutines.flow.Flow

@Suppress("UNUSED_PARAMETER")
fun <T> i_2(flow: Flow<T>, kind: Int): Flow<T> = flow
