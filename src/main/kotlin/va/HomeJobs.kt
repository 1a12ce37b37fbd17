package va

import com.solderen.mqttclient.presentation.screen.widget.home.HomeViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the home screen's widgets. */
class StoreLoader(private val store: HomeStoreImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.load()
}

/** Follows the picked broker's name. */
class ObserveBroker(private val store: HomeStoreImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = store.observeBroker()
}

/** Shows the broker's name as the screen's title. */
class ObserveState(private val viewModel: HomeViewModelImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        (viewModel.store as HomeStoreImpl).brokerName.collect { viewModel.stateFlow.value = it }
}
