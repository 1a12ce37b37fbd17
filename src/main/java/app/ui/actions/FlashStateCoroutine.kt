package app.ui.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Sets the flag for three seconds, then clears it.
 */
suspend fun flashStateCoroutine(flashState: MutableState<Boolean>) {
    flashState.value = true
    // If the coroutine is cancelled during the delay, the reset is skipped and the flag stays
    // true.
    delay(3000L)
    flashState.value = false
}
