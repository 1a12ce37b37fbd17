// Stand-in for DivKit's colour value (DivKit not served): the packed ARGB colour a.
package j9

data class a_2(val a: Int)
