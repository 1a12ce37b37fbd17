package n0

import androidx.compose.ui.graphics.Color

/** Compose Color's value-class members on its packed value, for Java callers: [c] equals, [i] toString. */
object t_2 {
    @JvmStatic
    fun c(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic
    fun i(value: Long): String = Color(value.toULong()).toString()
}
