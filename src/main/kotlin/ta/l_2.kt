// Joins the obfuscated name of Kotlin's KType.
package ta

typealias l_2 = kotlin.reflect.KType
