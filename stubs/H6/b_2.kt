// Stand-in for DivKit's colour parser (DivKit not served): A reads "#RRGGBB" or "#AARRGGBB" as Android does.
package H6

object b_2 {
    @JvmStatic fun A(text: String): Int = android.graphics.Color.parseColor(text)
}
