/*
 * Chooses how dialog content is shown by type. Types 0 and 1 pass visible, onDismiss and action,
 * as a click callback, to ClickableCard around the content. Any other type draws a full-screen
 * translucent scrim with the content anchored at the bottom, sliding in and out. The secondary
 * constructor always selects that scrim layout and stores the state as action.
 */
package app.ui.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

class DialogContent(
    private val visible: Boolean,
    private val onDismiss: () -> Unit,
    private val action: Any,
    private val content: @Composable (() -> Unit),
    private val type: Int,
) {
    constructor(
        onDismiss: () -> Unit,
        visible: Boolean,
        content: @Composable (() -> Unit),
        state: MutableState<*>,
    ) : this(visible, onDismiss, state, content, 2)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (type) {
            // For types 0 and 1, action must be a () -> Unit or the cast throws.
            0 -> ClickableCard(visible, onDismiss, action as () -> Unit) {
                ItemSurfaceContent(content, 0).run { invoke() }
            }

            1 -> ClickableCard(visible, onDismiss, action as () -> Unit) {
                ItemSurfaceContent(content, 1).run { invoke() }
            }

            else -> {
                // Disable the dialog window's own animation and dimming; the scrim below replaces them.
                val window = (LocalView.current.parent as? DialogWindowProvider)?.window
                if (window != null) {
                    window.setWindowAnimations(-1)
                    window.setDimAmount(0f)
                }
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background.copy(alpha = 0.76f), RectangleShape)
                        .fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // Starts false and becomes true after the first composition, so
                    // AnimatedVisibility sees a change and plays the enter slide instead of
                    // showing the content already in place.
                    val shown = remember { mutableStateOf(false) }
                    LaunchedEffect(Unit) {
                        shown.value = true
                    }
                    // Full-size tap layer under the content; a tap on the scrim calls onDismiss.
                    Box(
                        Modifier
                            .pointerInput(Unit) { detectTapGestures { onDismiss() } }
                            .fillMaxSize(),
                    )
                    // Shown only once the first composition has passed and while the caller's
                    // visible flag is true; when visible turns false, the content slides out over
                    // 200 ms before leaving composition.
                    AnimatedVisibility(
                        visible = shown.value && visible,
                        enter = slideInVertically(spring(dampingRatio = 0.78f, stiffness = 444f)) { it },
                        exit = slideOutVertically(tween(durationMillis = 200, easing = LinearEasing)) { it },
                    ) {
                        content()
                    }
                }
            }
        }
    }
}
