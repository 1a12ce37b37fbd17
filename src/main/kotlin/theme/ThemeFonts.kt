package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's fonts. */
object ThemeFonts {
    val fontFamily: FontFamily = FontFamily.Default
}
