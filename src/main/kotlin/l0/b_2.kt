/*
 * Names Compose's FocusDirection b_2 and numbers its directions from one.
 */
package l0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection

typealias b_2 = FocusDirection

/**
 * Next gives 1 and Exit 8; a direction not in the list gives 0, because indexOf returns -1 for it.
 */
@OptIn(ExperimentalComposeUiApi::class)
/** The direction's number (Next 1 ... Exit 8), which Compose keeps internal. */
val FocusDirection.a: Int
    get() = listOf(
        FocusDirection.Next, FocusDirection.Previous, FocusDirection.Left, FocusDirection.Right,
        FocusDirection.Up, FocusDirection.Down, FocusDirection.Enter, FocusDirection.Exit,
    ).indexOf(this) + 1
