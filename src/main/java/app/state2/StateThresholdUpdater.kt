package app.state2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * Stores the line count of the laid-out text in [state] once it reaches [minValue].
 */
class StateThresholdUpdater(
  val minValue: Int,
  val state: MutableState<Int>
) : (TextLayoutResult) -> Unit {
  override fun invoke(layoutResult: TextLayoutResult) {
    val i: Int = layoutResult.lineCount
    // Lower counts leave the state as it was, so it keeps the last qualifying count.
    if (i >= minValue) {
      state.value = i
    }
  }
}
