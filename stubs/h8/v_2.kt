// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package h8

class v_2(@JvmField val b: List<Any?>, @JvmField val h: Table) {
    class Table {
        @JvmField val a: MutableMap<Any?, Any?> = LinkedHashMap()
    }
}
