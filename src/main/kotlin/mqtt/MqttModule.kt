package mqtt

import kotlinx.coroutines.flow.Flow
import ui.SceneUi

/** The scenes of the older widget list, each with its group. */
interface MqttModule {
    fun sceneFlow(): Flow<List<SceneUi.Scene>>
}
