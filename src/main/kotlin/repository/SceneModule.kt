package repository

import domain.Widget
import kotlinx.coroutines.flow.Flow

/** The widgets of the older widget list. */
interface SceneModule {
    fun sceneFlowSource(): Flow<List<Widget>>
}
