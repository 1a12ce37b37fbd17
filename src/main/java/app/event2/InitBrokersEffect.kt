/*
 * Emits Init on the repository's event channel and returns null, producing no follow-up action.
 */
package app.event2

suspend fun initBrokersEffect(viewModel: TopicRepository): Action? {
    viewModel.eventChannel.emit(Init)
    return null
}
