package app.store

import kotlinx.coroutines.flow.MutableStateFlow

/** A store made by AppHelpers.createStore: its state, the reducer that makes the next state and its settings. */
class Store(val state: MutableStateFlow<Any>, val reducer: Any, val config: Any?)
