// Stand-in member of the measurement service's holder (Firebase measurement is not served): s opens a
// record builder, which does nothing.
package w6

fun j0_2.s(): U0_2 = object : U0_2 {
    override fun p() {}

    override fun u() {}
}
