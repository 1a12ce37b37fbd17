// Stand-in: kotlinx-datetime's format structures (internal to the library), named by the format helpers of
// app.compose2.AppHelpers that nothing in the app calls. Plain holders.
package Oa

/** A format structure. */
interface o_2

/** The formats appended so far (c); b appends one. */
class a_2 {
    val c: MutableList<o_2> = mutableListOf()
    fun b(format: o_2) {
        c.add(format)
    }
}

/** The formats of a builder, in order. */
class d_2(val formats: List<o_2>) : o_2

/** The formats of a builder joined one after another. */
class f_2(val formats: List<o_2>) : o_2

/** A constant text. */
class h_2(val text: String) : o_2

/** A main format with alternatives for parsing. */
class b_2(val main: f_2, val alternatives: List<f_2>) : o_2

/** A format that may be left out, written as [name] when absent. */
class p_2(val name: String, val format: f_2) : o_2
