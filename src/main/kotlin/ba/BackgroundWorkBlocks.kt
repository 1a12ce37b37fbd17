package ba

import com.solderen.mqttclient.presentation.screen.settings.dataandstorage.DataAndStorageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Stores the background-work switch on. */
class EnableBackgroundWorkBlock(val viewModel: DataAndStorageViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.settingsRepo.setBackgroundWork(true)
}

/** Stores the background-work switch off. */
class DisableBackgroundWorkBlock(val viewModel: DataAndStorageViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.settingsRepo.setBackgroundWork(false)
}

/** Notifications are off: the switch shows off again until they are allowed. */
class RequestNotificationPermissionBlock(val viewModel: DataAndStorageViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (viewModel.backupEnabledMutable as kotlinx.coroutines.flow.MutableSharedFlow<Boolean>).emit(false)
}

/** The app is not exempt from battery optimisation: the switch shows off again until it is. */
class RequestBatteryExemptionBlock(val viewModel: DataAndStorageViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        (viewModel.backupEnabledMutable as kotlinx.coroutines.flow.MutableSharedFlow<Boolean>).emit(false)
}
