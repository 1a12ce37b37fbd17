package c2

import kotlinx.coroutines.flow.Flow

/** Paging's data of one generation (constructor internal in paging-common). */
class x0_2(@JvmField val flow: Flow<Any?>, @JvmField val uiReceiver: Any?, @JvmField val hintReceiver: Any?, @JvmField val cachedPageEvent: () -> Any?)
