// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package oa

object a_2 {
    @JvmStatic fun C(value: Float): Int = Math.round(value)
}
