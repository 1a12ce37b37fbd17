// Stand-in for a kotlinx.serialization internal (internal in the library) that R8 merged into app.support.TaskHandler's serializer cache.
package Wa

data class N(@JvmField val type: ta.l_2)
