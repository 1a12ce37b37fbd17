/*
 * Runs the view model's repository load inside a coroutine and keeps its loading flag true for
 * exactly that time.
 */
package multiadd

import com.solderen.mqttclient.presentation.screen.host.MultiAddViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads through the view model's repository, showing isLoading while it runs. */
class MultiAddLoadAction(val viewModel: MultiAddViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val loading = viewModel.isLoading as androidx.compose.runtime.MutableState<Boolean>
        loading.value = true
        try {
            viewModel.repository.load()
        } finally {
            loading.value = false
        }
    }
}
