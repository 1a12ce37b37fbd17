package n0

import androidx.compose.ui.graphics.Color

/** Compose Color's members on its packed value. */
object ColorValue {
    /** The colour packed as [color] with the given alpha (Color.copy). */
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
