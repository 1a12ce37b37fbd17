package app.iconresolver

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.icons.IconSpec

/** A property icon's drawable and tint. */
object IconResolver {
    /** The icon's drawable (app.util.IconResolver's), null when there is none. */
    fun iconRes(spec: IconSpec): Long? = app.util.IconResolver.resolve(spec)?.toLong()

    /** The icon's tint as a packed Color: unspecified, so the drawable keeps its own colours. */
    @Suppress("UNUSED_PARAMETER")
    fun tint(spec: IconSpec, composer: Composer): Long = Color.Unspecified.value.toLong()
}
