// Stand-in for a library internal that R8 merged into app.support.TaskHandler (a constructor parameter type only).
package F0

class F_2
