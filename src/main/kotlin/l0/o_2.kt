package l0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester

/** What a focus enter/exit handler answers: b goes on as usual, c cancels the move. */
@OptIn(ExperimentalComposeUiApi::class)
object o_2 {
    @JvmField val b: FocusRequester = FocusRequester.Default
    @JvmField val c: FocusRequester = FocusRequester.Cancel
}
