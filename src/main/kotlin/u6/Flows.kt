package u6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Runs [action] on each value of [flow] as it passes (kotlinx.coroutines' onEach), as the Java view models call it. */
object Flows {
    @JvmStatic fun stateIn(action: suspend (Any?) -> Unit, flow: Flow<*>): Flow<Any?> = flow.onEach(action)
}
