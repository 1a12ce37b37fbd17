package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow of the type selector (drawn mirrored for the reversed kind). */
val arrowIcon: ImageVector
    get() = Icons.Filled.ArrowUpward
