package app.publish

import kotlinx.coroutines.CoroutineScope

/** The statistics screen's refresh, as ViewModelActionReference kind 22 launches it. */
internal class StateLoadAction(private val viewModel: ScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshIn(scope)
}
