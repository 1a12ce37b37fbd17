package c2

import androidx.paging.PagingConfig
import androidx.paging.PagingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Paging's snapshot of one generation (internal in paging-common): [b] its initial key, [j_2] its
 * page events, [i] its job, [e] its current state.
 */
class o0_2(
    @JvmField val b: Any?,
    @JvmField val pagingSource: Any?,
    @JvmField val config: PagingConfig,
    @JvmField val remote: Any?,
    @JvmField val previousState: PagingState<*, *>?,
    @JvmField val refresh: () -> Unit,
) {
    @JvmField var i: Job? = null
    @JvmField var j_2: Flow<Any?> = emptyFlow()

    fun e(): PagingState<*, *>? = previousState
}
