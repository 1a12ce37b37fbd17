@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Joins the obfuscated names of kotlinx-datetime's parser pieces: q_2 ParserStructure, a_2 AssignableField,
// s_2 PlainStringParserOperation, j NumberSpanParserOperation, z_2 UnsignedIntConsumer.
package Qa

typealias q_2 = kotlinx.datetime.internal.format.parser.ParserStructure<Any?>
typealias a_2 = kotlinx.datetime.internal.format.parser.AssignableField<Any?, Int>
typealias s_2 = kotlinx.datetime.internal.format.parser.PlainStringParserOperation<Any?>
typealias j = kotlinx.datetime.internal.format.parser.NumberSpanParserOperation<Any?>
typealias z_2 = kotlinx.datetime.internal.format.parser.UnsignedIntConsumer<Any?>
