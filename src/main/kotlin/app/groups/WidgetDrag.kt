package app.groups

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.zIndex

/** The dashboard's drag: where each card is, and the card being dragged with how far it has moved. */
class WidgetDrag {
    val bounds = mutableMapOf<Long, Rect>()
    var dragged by mutableStateOf<Long?>(null)
    var offset by mutableStateOf(Offset.Zero)
}

/** Keeps the card's place; while dragged, the card follows the pointer above the others. */
fun Modifier.dragTarget(drag: WidgetDrag, id: Long): Modifier =
    onGloballyPositioned { if (drag.dragged != id) drag.bounds[id] = it.boundsInRoot() }
        .zIndex(if (drag.dragged == id) 1f else 0f)
        .graphicsLayer {
            if (drag.dragged == id) {
                translationX = drag.offset.x
                translationY = drag.offset.y
            }
        }

/** The card's handle: dropped with its centre on another card, the card takes that one's place ([onDrop]). */
@Composable
fun DragHandle(drag: WidgetDrag, id: Long, onDrop: (target: Long) -> Unit) {
    Icon(Icons.Filled.DragHandle, contentDescription = "Move", modifier = Modifier.pointerInput(id) {
        detectDragGestures(
            onDragStart = {
                drag.offset = Offset.Zero
                drag.dragged = id
            },
            onDragEnd = {
                val centre = drag.bounds[id]?.center?.plus(drag.offset)
                drag.dragged = null
                drag.bounds.entries.firstOrNull { it.key != id && centre != null && it.value.contains(centre) }?.let { onDrop(it.key) }
            },
            onDragCancel = { drag.dragged = null },
        ) { change, amount ->
            change.consume()
            drag.offset += amount
        }
    })
}
