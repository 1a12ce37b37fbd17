// Stand-in for a kotlinx.serialization internal (internal in the library) that R8 merged into app.support.TaskHandler's serializer cache.
package Wa

class c0_2 {
    @JvmField val a = java.util.concurrent.ConcurrentHashMap<Any?, Any?>()
}
