// Stand-in for a ConstraintLayout parser internal (not in the build) that R8 merged into app.support.TaskHandler; keeps what it is given.
package l1

open class b_2 {
    @JvmField val items = ArrayList<Any?>()
    fun k(element: Any?) { items.add(element) }
}
