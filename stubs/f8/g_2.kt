// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package f8

class g_2(@JvmField val e: Boolean) {
    fun g(): Float = 1f
    fun h(): Float = 1f
}
