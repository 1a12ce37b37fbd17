// Joins the name of a callback taking no argument to Kotlin's function type.
package functions

typealias Action = () -> Unit
