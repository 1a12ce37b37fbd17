// Joins the obfuscated name of Compose's Color.toArgb for Java callers: x takes a packed Color value.
package androidx.compose.ui.graphics

object a_2 {
    @JvmStatic
    fun x(color: Long): Int = Color(color.toULong()).toArgb()
}
