/*
 * Copies every emitted scene into the edit model's Compose state, replacing the category, screen
 * state, name and items, then recomputes whether Done is enabled.
 */
package com.solderen.mqttclient.presentation.screen.scene

import androidx.compose.material3.s5_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SceneStateCollector(
    private val model: AddSceneViewModel
) : FlowCollector<SceneModel> {

    override suspend fun emit(value: SceneModel) {
        val scene = value
        model.sceneCategories.value = scene.category.toItem()
        val isEnabledFlow = MutableStateFlow<Boolean>(true)
        // Maps the scene to the state shown on the screen
        val sceneState = s5_2.g0(scene, isEnabledFlow, model.isEnabledFlow)
        model.sceneState.value = sceneState
        uh.a_2.a.a("isEnabledFlow=${model.isEnabledFlow}")
        val name = scene.name
        // The name counts as valid exactly when it is non-empty.
        model.nameState.value = NameState(name, name.isNotEmpty())
        model.items.value = scene.items.map { ItemState(it) }
        // Must run last because it reads the name, items and scene state set above.
        model.updateDoneEnabled()
    }
}
