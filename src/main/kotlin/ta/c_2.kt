// Joins the obfuscated name of Kotlin's KClass.
package ta

typealias c_2 = kotlin.reflect.KClass<*>
