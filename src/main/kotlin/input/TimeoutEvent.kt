package input

import androidx.compose.ui.input.pointer.PointerInputScope

/** The scope a pointer input handler runs in. */
typealias TimeoutEvent = PointerInputScope
