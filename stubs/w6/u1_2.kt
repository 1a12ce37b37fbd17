// Stand-in for an analytics measurement bundle (Firebase measurement is not served): h gives its builder,
// k0 finishes it.
package w6

interface u1_2 {
    fun h(): U0_2

    fun k0()
}
