package c2

import kotlinx.coroutines.CoroutineScope

/** Paging's data cached in a scope (internal in paging-common). */
class H_2(@JvmField val scope: CoroutineScope, @JvmField val parent: x0_2)
