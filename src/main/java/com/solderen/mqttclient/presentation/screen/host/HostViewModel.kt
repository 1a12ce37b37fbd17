/*
 * Keeps a Compose flag that tells the host screen whether any scenes exist, and feeds it by
 * observing the scene table for the ViewModel's lifetime.
 */
package com.solderen.mqttclient.presentation.screen.host

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storage.SceneRepository
import app.storage.observeScenes
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HostViewModel(
    val repository: SceneRepository
) : ViewModel() {

    val hasScenes = mutableStateOf<Boolean>(false)

    init {
        // Each database emission is converted to scenes and handed to HasScenesCollector, which
        // writes hasScenes.
        viewModelScope.launch {
            repository.sceneDao.observeScenes()
                .map { repository.toScenes(it) }
                .collect(HasScenesCollector(this@HostViewModel))
        }
    }
}
