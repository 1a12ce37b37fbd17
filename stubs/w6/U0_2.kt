// Stand-in for an analytics measurement record builder (Firebase measurement is not served): p clears it,
// u marks it started.
package w6

interface U0_2 {
    fun p()

    fun u()
}
