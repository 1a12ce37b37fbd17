package theme

import androidx.compose.material3.ColorScheme

/** The app's colours as packed Color values. */
object ThemeColors {
    /** The scheme's accent colour. */
    fun accent(scheme: ColorScheme): Long = scheme.accentColor.value.toLong()
}
