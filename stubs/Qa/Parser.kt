// Stand-in: kotlinx-datetime's parser internals (internal to the library, out of reach of app code), named by
// app.compose2.AppHelpers.parseInput, a copy of the library's parser that nothing in the app calls. The smallest
// types and members that let it compile: a parser structure (operations, then branches), its output container,
// the parse state, a parse error and the errors' order.
package Qa

/** An output container that can be copied before a branch writes into it. */
open class c_2 {
    open fun a(): c_2 = c_2()
}

/** One parser operation: consumes input from a position, returns the next position (Int) or a k_2 error. */
fun interface o_2 {
    fun a(output: c_2, input: CharSequence, position: Int): Any
}

/** A parser structure: its operations, then the structures that may follow. */
class q_2(val a: List<o_2>, val b: List<q_2>)

/** The state of one branch: the output so far, the structure to run and the position. */
class l_2(val a: c_2, val b: q_2, val c: Int)

/** A parse error at a position, with its message made on demand. */
class k_2(val a: Int, val b: () -> String)

/** The order of parse errors (kind 0: by position, last first). */
class m_2(private val kind: Int) : Comparator<k_2> {
    override fun compare(x: k_2, y: k_2): Int = y.a.compareTo(x.a)
}

/** The error messages. */
object n_2 {
    val g: () -> String = { "There is more input to consume" }
}
