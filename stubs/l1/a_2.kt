// Stand-in for a ConstraintLayout parser internal (not in the build) that R8 merged into app.support.TaskHandler; keeps what it is given.
package l1

class a_2(content: CharArray) : b_2()
