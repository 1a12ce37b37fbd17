// Stand-in for a DivKit expression-function internal (not served): c_2.m renders one argument of an error message.
package h9

object c_2 {
    @JvmField
    val m: (Any?) -> CharSequence = { it.toString() }
}
