package ab

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Merged library helpers; `z` is kotlinx.serialization's nullable serializer. */
object f_2 {
    @JvmStatic
    fun <T : Any> z(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
