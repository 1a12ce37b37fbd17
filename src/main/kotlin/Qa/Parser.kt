@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
// Joins the obfuscated names of kotlinx-datetime's parser pieces: q_2 ParserStructure, a_2 AssignableField,
// s_2 PlainStringParserOperation, j NumberSpanParserOperation, z_2 UnsignedIntConsumer, c_2 Copyable (the
// output container), k_2 ParseError; l_2 is the parse state of one branch (private in the library), m_2 the
// order of parse errors, n_2 the messages.
package Qa

import kotlinx.datetime.internal.format.parser.ParseError
import kotlinx.datetime.internal.format.parser.ParserOperation
import kotlinx.datetime.internal.format.parser.ParserStructure

typealias q_2 = kotlinx.datetime.internal.format.parser.ParserStructure<Any?>
typealias a_2 = kotlinx.datetime.internal.format.parser.AssignableField<Any?, Int>
typealias s_2 = kotlinx.datetime.internal.format.parser.PlainStringParserOperation<Any?>
typealias j = kotlinx.datetime.internal.format.parser.NumberSpanParserOperation<Any?>
typealias z_2 = kotlinx.datetime.internal.format.parser.UnsignedIntConsumer<Any?>
typealias c_2 = kotlinx.datetime.internal.format.parser.Copyable<Any?>
typealias k_2 = ParseError

/** The structure's operations, then the structures that may follow. */
val ParserStructure<Any?>.a: List<ParserOperation<Any?>> get() = operations
val ParserStructure<Any?>.b: List<ParserStructure<Any?>> get() = followedBy

/** Runs the operation: the next position (Int) or a ParseError. */
fun ParserOperation<Any?>.a(output: Any?, input: CharSequence, position: Int): Any =
    consume(output, input, position).value

/** A copy of the output container, for a branch to write into. */
@Suppress("UNCHECKED_CAST")
fun c_2.a(): c_2 = copy() as c_2

val ParseError.a: Int get() = position
val ParseError.b: () -> String get() = message

/** The state of one branch: the output so far, the structure to run and the position. */
class l_2(val a: c_2, val b: q_2, val c: Int)

/** The order of parse errors (kind 0: by position, last first). */
class m_2(private val kind: Int) : Comparator<ParseError> {
    override fun compare(x: ParseError, y: ParseError): Int = y.position.compareTo(x.position)
}

/** The error messages. */
object n_2 {
    val g: () -> String = { "There is more input to consume" }
}
