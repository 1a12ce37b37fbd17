// Joins the obfuscated name of kotlinx.coroutines' flow statics: c is MutableStateFlow(value).
package Da

object p_2 {
    @JvmStatic fun <T> c(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
