// Stand-in for the analytics measurement service's holder (Firebase measurement is not served): a
// holder per context with its service target, and the check that a target is set.
package w6

class j0_2 private constructor(@JvmField val j: O) {
    companion object {
        @JvmStatic fun a(context: Any?, first: Any?, second: Any?): j0_2 = j0_2(O())

        @JvmStatic fun e(target: O?) {
            checkNotNull(target) { "Component not created" }
        }
    }
}
