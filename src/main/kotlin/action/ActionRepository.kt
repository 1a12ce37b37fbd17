package action

import app.widget.model.WidgetModel
import app.widget3.ListWidgetsSuspend
import app.widget3.WidgetSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scene.SceneActionRepoHolder
import scene.UpdateSceneActionJob
import scene.model.ActivateState

/**
 * The other version's source of a scene's actions: the widgets an action may drive and the store of
 * the scene actions themselves.
 */
class ActionRepository(val widgets: WidgetSaver, val actions: SceneActionRepoHolder) {
    suspend fun loadWidgets(): List<WidgetModel> = withContext(Dispatchers.IO, ListWidgetsSuspend(widgets))

    /** Writes the action of [sceneId] ([actionId] 0 for a new one) that sets [widgetId] to [value]. */
    suspend fun save(widgetId: Long, sceneId: Long, actionId: Long, state: ActivateState, value: String) {
        withContext(Dispatchers.IO, UpdateSceneActionJob(actions, widgetId, sceneId, actionId, state, value))
    }
}
