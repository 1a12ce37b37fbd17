package app.widget.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the property list's header. */
fun headerIcon(): ImageVector = Icons.Default.List
