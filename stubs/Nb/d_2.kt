// Stand-in for a kotlinx.serialization internal (internal in the library) that R8 merged into app.support.TaskHandler's serializer cache.
package Nb

object d_2 {
    @JvmStatic fun P(k: kotlin.reflect.KClass<*>): Class<*> = k.java
}
