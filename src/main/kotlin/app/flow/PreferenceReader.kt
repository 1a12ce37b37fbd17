package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

/** Flow helpers the repositories pass their Room flows through. */
object PreferenceReader {
    /** Drops a re-emission equal to the last value (a Room flow re-runs on any change of its tables). */
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Runs [transform] on each value of [flow]; a new value cancels the run for the one before. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T, R> mergeFlows(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> = flow.transformLatest(transform)

    /** A flow of one-off events for a screen: no replay, so an event sent while nothing collects is lost. */
    fun newFlow(): MutableSharedFlow<Any> = MutableSharedFlow()
}
