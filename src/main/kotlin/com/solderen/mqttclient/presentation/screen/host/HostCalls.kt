package com.solderen.mqttclient.presentation.screen.host

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs a block in the view model's scope, in the given context. */
internal fun base.BaseViewModel.send(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
    viewModelScope.launch(context, block = block)

/** On resume: the app's subscription starts again when its job is no longer running. */
internal fun MainViewModel.checkConnect() {
    if (subscriptionJob?.isActive != true) setAppSubscription(true)
}
