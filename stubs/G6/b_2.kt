// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package G6

object b_2 {
    @JvmStatic fun E(bounds: android.graphics.RectF, isLtr: Boolean): Float = if (isLtr) bounds.left else bounds.right
}
