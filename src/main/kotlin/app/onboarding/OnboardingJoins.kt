package app.onboarding

import androidx.lifecycle.viewModelScope
import app.broker2.BrokerClientController
import app.broker2.BrokerWidgetStore
import app.ui.content.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The compiled calls of the onboarding view model and its coroutines, handed on to the running classes.

/** The message shown when start is clicked with no broker selected. */
internal const val SELECTION_REQUIRED = "SELECTION_REQUIRED"

/** launch in the view model's scope; the mask says which arguments were left to their defaults. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun launchIn(
    viewModel: BaseViewModel,
    context: CoroutineContext?,
    block: Function2<CoroutineScope, Continuation<Any?>, Any?>,
    mask: Int,
): Job = viewModel.viewModelScope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

internal fun <T> MutableSharedFlow<T>.post(value: T) = tryEmit(value)

/** collect called in compiled form, with the caller as its continuation. */
internal fun Flow<*>.collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)

/** fetchClientStatus called in compiled form; the flag changes nothing. */
@Suppress("UNUSED_PARAMETER")
internal fun BrokerClientController.fetchClientStatus(clientId: Long, flag: Boolean, continuation: Continuation<Any?>): Any? =
    suspend { fetchClientStatus(clientId) }.startCoroutineUninterceptedOrReturn(continuation)

/** The session's connection status flow, called in compiled form. */
internal fun BrokerClientController.observe(clientId: Long, continuation: Continuation<Any?>): Any? =
    suspend { fetchClientStatus(clientId) as StateFlow<*> }.startCoroutineUninterceptedOrReturn(continuation)

/** The client's updates: the running status flow. */
internal fun BrokerClientController.clientUpdates(clientId: Long): Flow<Any?> = statusFlow(clientId)

/** The broker's row with its widget count. */
internal fun BrokerWidgetStore.statusFlow(brokerId: Long): Flow<*> = queryBrokerWithWidgetCount(brokerId)

/** Closing the onboarding asks the screens to read their state again. */
internal fun theme.ThemeObserver.close() = refresh()
