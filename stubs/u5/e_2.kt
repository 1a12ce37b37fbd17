// Stand-in for a library internal that R8 merged into app.support.TaskHandler (a constructor parameter type only).
package u5

class e_2
