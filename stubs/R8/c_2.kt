// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package R8

/** The drawing context: a_5 scroll, b horizontal dimensions, c bounds, d canvas, e measuring context. */
class c_2 {
    @JvmField var a_5: Float = 0f
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
