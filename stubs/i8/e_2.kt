// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package i8

class e_2(line: Any?, index: Int, ui: Any?, layer: Any?)
