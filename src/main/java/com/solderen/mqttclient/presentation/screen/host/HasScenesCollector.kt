/*
 * Reduces each emitted scene list to a flag on the host model, which is true when the list is
 * non-empty.
 */
package com.solderen.mqttclient.presentation.screen.host

import kotlinx.coroutines.flow.FlowCollector
import scene.model.Scene

class HasScenesCollector(private val model: HostViewModel) : FlowCollector<List<Scene>> {
    override suspend fun emit(value: List<Scene>) {
        model.hasScenes.value = value.isNotEmpty()
    }
}
