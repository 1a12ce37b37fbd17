package app.terminal

import androidx.compose.ui.graphics.vector.ImageVector

/** An icon a widget can show: its name and its image. */
data class WidgetIcon(val name: String, val image: ImageVector)
