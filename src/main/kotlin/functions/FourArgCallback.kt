// Joins the name of a callback of four arguments to Kotlin's function type.
package functions

typealias FourArgCallback = (Any?, Any?, Any?, Any?) -> Any
