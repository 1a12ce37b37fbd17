// Stand-in for a chart-library internal (vico 1.x, not the served 2.x) that R8 merged into app.support.TaskHandler's line drawing.
package i8

class c_2(layer: Any?, line: Any?, ui: Any?, x: Any?, y: Any?)
