// Joins the obfuscated name of kotlinx.coroutines' MutableStateFlow.
package Da

typealias t0_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
