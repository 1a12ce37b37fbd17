/*
 * Emits Navigation(Back) on the event channel and returns null, so no action follows.
 */
package app.event2

import app.ui.content.Back

suspend fun navigationEffect(viewModel: TopicRepository): Action? {
    viewModel.eventChannel.emit(Navigation(Back))
    return null
}
