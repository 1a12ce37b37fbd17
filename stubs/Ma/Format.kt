// Stand-in for an unidentified library's format pieces (not served): d_2 a builder (v appends), a_2 a format,
// M a literal format whose text is a.
package Ma

class d_2(@JvmField val text: StringBuilder = StringBuilder()) {
    fun v(s: String) {
        text.append(s)
    }
}

interface a_2

class M(@JvmField val a: String) : a_2
