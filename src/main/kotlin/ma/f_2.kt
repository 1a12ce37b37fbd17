// Joins the obfuscated name of Kotlin's Function3.
package ma

typealias f_2<P1, P2, P3, R> = (P1, P2, P3) -> R
