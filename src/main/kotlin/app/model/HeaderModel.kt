package app.model

import androidx.compose.ui.graphics.vector.ImageVector

/** What a screen's header shows: its icon. */
data class HeaderModel(val icon: ImageVector)
