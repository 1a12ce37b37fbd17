// Joins the obfuscated name of Kotlin's Function0.
package ma

typealias a_2<R> = () -> R
