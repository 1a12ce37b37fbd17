package app.drag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/** What is being dragged on the dashboard: whether a drag runs, where it is, the grab point and what to draw. */
class DragState {
    val isDragging = mutableStateOf(false)
    val dragPosition = mutableStateOf(Offset.Zero)
    var dragOffset = Offset.Zero
    val draggedContent = mutableStateOf<(@Composable () -> Unit)?>(null)
}

/** The drag state of the groups panel around the current composable. */
val LocalDragState = compositionLocalOf { DragState() }
