package app.storage

import app.model2.NamedEntry
import app.widget.item.SceneWithDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import scene.model.Scene
import scene.model.SceneAction

/** The stored scene with its actions and group as the scene model. */
fun SceneWithDetails.toModel() = Scene(scene.id, scene.name, scene.enabledIcon, scene.disabledIcon,
    scene.argbEnabledColor, scene.argbDisabledColor,
    actions.map {
        val property = it.widgetProperty.toModel()
        with(it.actionValue) { SceneAction(id, sceneId, property.name, activateState, widgetPropertyId, property, value) }
    }.toMutableList(),
    NamedEntry(group?.id ?: 0L, group?.name ?: ""), scene.isActive)

/** Reads one scene (it must be stored). */
class GetSceneByIdCall(private val repository: SceneRepository, private val id: Long) : suspend (CoroutineScope) -> Scene {
    override suspend fun invoke(scope: CoroutineScope): Scene = repository.sceneDao.observeScene(id).first()!!.toModel()
}
