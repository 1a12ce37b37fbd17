package c2

/** Paging's load parameters, keyed by position. */
typealias J0_2 = androidx.paging.PagingSource.LoadParams<Int>
