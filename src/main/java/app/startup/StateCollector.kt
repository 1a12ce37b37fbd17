/*
 * Writes flow values into a Compose MutableState, with the index choosing the cast and the update:
 * set the dialog type, add to a packed float, raise a flag to true, or store a connection status.
 */
package app.startup

import androidx.compose.runtime.MutableState
import app.brokers2.TriggerEvent
import app.logging.AppLogger
import app.connection.ConnectionStatus
import app.ui.content.DialogType
import app.util.PackedFloatPair
import app.widget5.WidgetEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException

class StateCollector(
    private val i: Int,
    private val state: MutableState<*>
): FlowCollector<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        when (i) {
            0 -> {
                value as DialogType
                AppLogger.logger.info("dialogTypeChannel collected $value")
                localSlot1

                (state as MutableState<DialogType?>).value = value
            }
            1 -> {
                // Adds the value to the first of the two floats packed into one Long
                value as Number
                // A null state is left unchanged. For example, a high half of 1.5, a low half of
                // 0.25 and a value of 2 give a high half of 3.5 and a low half of 0.25.
                val current = (state as MutableState<PackedFloatPair?>).value
                if (current != null) {
                    val bytes = current.packedValue
                    val newHand = Float.fromBits((bytes shr 32).toInt()) + value.toFloat()
                    val newEnc = Float.fromBits(bytes.toInt())
                    // Masking keeps the sign-extended bits of a negative low float out of the high
                    // half.
                    val new = (newHand.toBits().toLong() shl 32) or (newEnc.toBits().toLong() and 0xFFFFFFFFL)
                    state.value = PackedFloatPair(new)
                }
            }
            2 -> {
                when (value as TriggerEvent) {
                    // Only the TriggerEvent object sets the flag.
                    TriggerEvent -> (state as MutableState<Boolean>).value = true
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                // Any WidgetEvent sets the flag.
                value as WidgetEvent
                (state as MutableState<Boolean>).value = true
            }
            else -> {
                // Indexes other than 0 to 3 treat the value as a ConnectionStatus.
                value as ConnectionStatus
                (state as MutableState<ConnectionStatus?>).value = value
            }
        }
    }

}
