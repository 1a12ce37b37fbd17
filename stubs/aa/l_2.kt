// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package aa

object l_2 {
    @JvmStatic fun A0(index: Int, model: Any?): Any? = null
}
