package app.ui.actions

import kotlinx.coroutines.CoroutineScope

/** The widget settings' view model under the name another version gives it. */
typealias CleanActionViewModel = WidgetConfigViewModel

/** Refreshes the widget and posts the confirmation (saveNotifyCoroutine), as a launchable block. */
class SaveNotifyCoroutine(private val viewModel: WidgetConfigViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveNotifyCoroutine(viewModel)
}
