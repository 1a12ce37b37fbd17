package Ob

import timber.log.Timber

/** Timber: a_2 = the debug tree that App plants (kind 1). */
open class a_2(val kind: Int) : Timber.DebugTree()
