package domain

import kotlinx.coroutines.CoroutineScope

/** A scope that outlives the screens (the application's), for work a screen must not cancel. */
class ApplicationScope(scope: CoroutineScope) : CoroutineScope by scope
