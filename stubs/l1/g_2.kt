// Stand-in for a ConstraintLayout parser internal (not in the build) that R8 merged into app.support.TaskHandler; keeps what it is given.
package l1

class g_2(@JvmField val text: String) {
    companion object {
        @JvmStatic fun k(text: String): g_2 = g_2(text)
    }
}
