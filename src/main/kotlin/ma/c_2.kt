// Joins the obfuscated name of Kotlin's Function1.
package ma

typealias c_2<P, R> = (P) -> R
