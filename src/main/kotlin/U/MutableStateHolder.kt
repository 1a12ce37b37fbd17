package U

/** Compose's MutableState under the readable name the decompiled code gives it. */
typealias MutableStateHolder<T> = androidx.compose.runtime.MutableState<T>
