// Stand-in for a DivKit item with a condition expression (not served): b.a evaluates it, b.c observes it.
package Q9

import F9.h_2

class Y_2(@JvmField val b: Expression) {
    interface Expression {
        fun a(resolver: h_2): Any?

        fun c(resolver: h_2, callback: (Any?) -> Unit): Any?
    }
}
