// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package i8

/** The line layer: a insets, b line provider, g/h path state, i/j offscreen canvases, k fill paint, l cache key, m points. */
class m_2 {
    class Insets {
        @JvmField var b = 0f
        @JvmField var c = 0f
        @JvmField var d = 0f
        @JvmField var e = 0f
    }
    class Fill(@JvmField val b: android.graphics.Paint)
    class Stroke(@JvmField val a: android.graphics.Paint.Cap)
    class Line(@JvmField val a: Fill, @JvmField val b: Stroke, @JvmField val d: android.graphics.Paint)
    class Lines {
        fun a(index: Int, table: Any?): Line =
            Line(Fill(android.graphics.Paint()), Stroke(android.graphics.Paint.Cap.ROUND), android.graphics.Paint())
    }
    @JvmField val a = Insets()
    @JvmField val b = Lines()
    @JvmField val f: Any? = null
    @JvmField val g: MutableCollection<Any?> = ArrayList()
    @JvmField val h = android.graphics.Path()
    @JvmField val i = android.graphics.Canvas()
    @JvmField val j = android.graphics.Canvas()
    @JvmField val k = android.graphics.Paint()
    @JvmField val l: Any? = null
    @JvmField val m: MutableMap<Any?, Any?> = LinkedHashMap()
    fun a(ui: Any?, insets: Insets, model: Any?, guide: Any?) {}
    fun c(ui: Any?, series: List<*>, x: Float, stops: Map<*, *>?, action: Any?) {}
}
