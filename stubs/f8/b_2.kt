// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package f8

interface b_2 {
    fun f(guide: h8.v_2?, layer: i8.m_2)
}
