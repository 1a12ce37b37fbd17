// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package i8

class d_2(layer: Any?, ui: Any?, bitmap: Any?)
