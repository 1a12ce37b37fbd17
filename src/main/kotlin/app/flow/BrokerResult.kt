package app.flow

import kotlinx.coroutines.flow.StateFlow

/** A broker's connection state, handed on from its session's state flow. */
class BrokerResult(private val source: StateFlow<Any?>) : StateFlow<Any?> by source
