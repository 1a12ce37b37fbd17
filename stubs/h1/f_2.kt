// Stand-in for a ConstraintLayout parser internal (not in the build) that R8 merged into app.support.TaskHandler; keeps what it is given.
package h1

class f_2(@JvmField val a: Any?, @JvmField val b: Int)
