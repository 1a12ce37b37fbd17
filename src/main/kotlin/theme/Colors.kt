package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The colour of links in running text. */
val LinkColor = Color(0xFF2196F3)

/** The scheme's accent: a healthy or active state. */
val ColorScheme.accentColor: Color get() = tertiary

/** The scheme's highlight for a name whose state is changing. */
val ColorScheme.highlightColor: Color get() = primary
