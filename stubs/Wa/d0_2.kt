// Stand-in for a kotlinx.serialization internal (internal in the library) that R8 merged into app.support.TaskHandler's serializer cache.
package Wa

interface d0_2 {
    fun d(s: ta.c_2, args: ArrayList<*>): Result<Any?>
}
