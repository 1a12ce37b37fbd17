// Joins the obfuscated SendChannel member that the view model calls: n = trySend.
package com.solderen.mqttclient.presentation.screen.onbording.broker

import kotlinx.coroutines.channels.SendChannel

internal fun <E> SendChannel<E>.n(element: E) = trySend(element)
