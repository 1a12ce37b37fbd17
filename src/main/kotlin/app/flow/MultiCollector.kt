package app.flow

import Q.f2_2
import app.ui.content.DialogType
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shared collector of the root screen: i picks what each value is and where it goes. Index 8 shows
 * each info message in the snackbar host; index 9 hands each dialog on to the screen's dialog
 * channel.
 */
class MultiCollector(
    private val i: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (i) {
            8 -> (target as f2_2).showSnackbar(value as String)
            else -> (target as SendChannel<DialogType>).send(value as DialogType)
        }
    }
}
