// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package f8

class e_2 {
    @JvmField val l: MutableMap<Any?, Any?> = LinkedHashMap()
}
