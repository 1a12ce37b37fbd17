// Joins the obfuscated name of Kotlin's String.repeat: p_2.n(count, s).
package va

object p_2 {
    @JvmStatic
    fun n(count: Int, s: String): String = s.repeat(count)
}
