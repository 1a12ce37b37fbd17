package c2

import androidx.paging.PagingConfig

/** Paging's fetcher (internal in paging-common): makes a paging source per generation. */
class V_2(
    private val pagingSourceFactory: (Any?) -> Any?,
    @JvmField val b: PagingConfig,
    @JvmField val d: Remote,
    private val onRefresh: () -> Unit,
) {
    /** The remote mediator's accessor [c]. */
    class Remote(@JvmField val c: Any?)

    fun refresh() = onRefresh()

    companion object {
        @JvmStatic
        fun a(fetcher: V_2, key: Any?): Any? = fetcher.pagingSourceFactory(key)
    }
}
