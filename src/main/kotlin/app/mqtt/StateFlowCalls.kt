package app.mqtt

import kotlinx.coroutines.flow.MutableStateFlow

// The obfuscated MutableStateFlow members that reconnectCoroutine calls.

/** MutableStateFlow.compareAndSet. */
internal fun <T> MutableStateFlow<T>.m(expect: T, update: T) = compareAndSet(expect, update)

/** Sets MutableStateFlow.value. */
internal fun <T> MutableStateFlow<T>.l(value: T) {
    this.value = value
}
