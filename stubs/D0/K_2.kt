// Stand-in for a library internal that R8 merged into app.support.TaskHandler (a constructor parameter type only).
package D0

class K_2
