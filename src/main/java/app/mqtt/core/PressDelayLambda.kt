package app.mqtt.core

import gesture.Gate
import interaction.Delayer
import interaction.PressState
import interaction.PressedState
import interaction.ReleasedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * Starts the delayed press and waits for the gesture to end. pressState is cleared on every path.
 */
class PressDelayLambda(private val partEntity: Gate, private val timeMillis: Long, private val delayer: Delayer, private val node: ItemClickLambda) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val mPressedJob = p1.launch(block = PressedStateLambda(node, timeMillis, delayer))
        val mPressed = partEntity.awaitRelease()
        // When the job is no longer active, the press state was already emitted.
        if (!mPressedJob.isActive) {
            // The press state was already emitted; finish it with the outcome.
            val pressState = node.pressState
            if (pressState != null) {
                val event = if (mPressed) PressedState(pressState)
                else ReleasedState(pressState)
                delayer.emit(event)
            }
            node.pressState = null
            return
        }
        // The press state was not emitted yet; stop the pending job and emit both states on success.
        mPressedJob.cancelAndJoin()
        if (!mPressed) {
            node.pressState = null
            return
        }
        val state = PressState(timeMillis)
        val event = PressedState(state)
        // A quick tap still sends a press followed by its outcome.
        delayer.emit(state)
        delayer.emit(event)
        node.pressState = null
    }
}
