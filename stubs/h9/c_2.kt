// Stand-in for DivKit's expression argument formatter (DivKit not served): h writes a value as text.
package h9

object c_2 {
    @JvmField val h: (Any?) -> CharSequence = { it.toString() }
}
