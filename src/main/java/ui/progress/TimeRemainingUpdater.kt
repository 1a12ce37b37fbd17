/*
 * Keeps a text state showing the formatted remaining duration and refreshes it every second, or
 * shows a fixed message when looping is false.
 */
package ui.progress

import android.content.Context
import androidx.compose.runtime.MutableState
import app.R
import format.formatDuration
import kotlinx.coroutines.delay

suspend fun updateTimeRemaining(
    looping: Boolean,
    textState: MutableState<String>,
    durationState: MutableState<Long>,
    context: Context
) {
    if (!looping) {
        textState.value = context.getString(R.string.clipboard_duration_disabled)
        return
    }
    // looping cannot change inside this function, so the loop runs until the calling coroutine is
    // cancelled at delay.
    while (looping) {
        textState.value = formatDuration(durationState.value, context.getResources())
        delay(1000L)
    }
}
