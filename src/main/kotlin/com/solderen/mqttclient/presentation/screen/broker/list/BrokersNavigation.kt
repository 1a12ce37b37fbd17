/*
 * Gives the older broker list's view models navigation over their command events and a launcher in
 * their own scope.
 */
package com.solderen.mqttclient.presentation.screen.broker.list

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each read builds a new Navigation over the same events flow.
 */
internal val BaseViewModel.navigation get() = Navigation(events)

/** Runs a block in the view model's scope. */
internal fun BaseViewModel.send(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
