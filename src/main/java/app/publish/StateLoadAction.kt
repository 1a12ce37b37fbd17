package app.publish

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts a refresh of the repository in the given scope
internal fun ScreenViewModel.refreshIn(scope: CoroutineScope) {
    // The job is not kept, so it is cancelled only with the scope.
    scope.launch {
        repository.refreshIfNeeded(null)
    }
}
