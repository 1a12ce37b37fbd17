// Stand-in for an analytics measurement record builder (Firebase measurement is not served), which DrawUtils'
// uncalled helper clears and sets.
package m1

interface f_2 {
    fun j(): w6.U0_2

    fun w(value: Long)
}
