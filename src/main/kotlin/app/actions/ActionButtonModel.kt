package app.actions

import androidx.compose.ui.graphics.vector.ImageVector

/** A labelled action button: its icon and label. */
data class ActionButtonModel(val icon: ImageVector, val label: String)
