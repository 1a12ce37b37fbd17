// Stand-in for a json-path filter internal that R8 merged into app.support.TaskHandler (the option itself is json-path's, see K7.c_2).
package T7

class k_2(@JvmField val f: Collection<Any?>, private val filtering: Boolean, private val leafToNull: Boolean) {
    fun g(): Boolean = filtering
    fun e(): Boolean = leafToNull
}
