// Joins the obfuscated name of Kotlin's KFunction (a function reference).
package ta

typealias e_2 = kotlin.reflect.KFunction<*>
