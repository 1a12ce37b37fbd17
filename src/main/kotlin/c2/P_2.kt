package c2

import androidx.paging.PagingState
import kotlinx.coroutines.Job

/** Paging's generation (internal in paging-common): its snapshot, the state it was built from, its job. */
class P_2(@JvmField val a: o0_2, @JvmField val b: PagingState<*, *>?, @JvmField val c: Job)
