// Stand-in for a ConstraintLayout parser internal (not in the build) that R8 merged into app.support.TaskHandler; keeps what it is given.
package l1

class f_2 : b_2() {
    @JvmField val named = LinkedHashMap<String, Any?>()
    fun A(name: String, value: b_2) { named[name] = value }
}
