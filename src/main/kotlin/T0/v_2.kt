// Joins the obfuscated name of Compose text's FontStyle value class: v_2.a compares two packed styles.
package T0

object v_2 {
    @JvmStatic
    fun a(style: Int, other: Int): Boolean = style == other
}
