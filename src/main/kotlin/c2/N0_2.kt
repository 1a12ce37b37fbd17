package c2

/** Paging's load result, keyed by position. */
typealias N0_2 = androidx.paging.PagingSource.LoadResult<Int, Any>
