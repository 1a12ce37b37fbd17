/*
 * Returns a scene for a project by first reusing an existing one and only otherwise creating a new
 * one. All scenes are loaded on the repository dispatcher, and the first inactive scene wins.
 */
package app.scene3

import app.R
import app.core.SceneCreator
import app.model2.NamedEntry
import app.logging.AppLogger
import scene.model.Scene
import app.storage.GetAllScenesCall
import kotlinx.coroutines.withContext

class FindOrCreateScene(
    private val context: SceneCreator,
    private val projectId: Int,
    private val orientation: Int,
    private val template: NamedEntry,
) {

    suspend operator fun invoke(): Scene {
        val scenes = withContext(context.repository.dispatcher, GetAllScenesCall(context.repository))
        AppLogger.d("scenes=$scenes")

        // This return leaves invoke itself, so no new scene is created once an inactive one is
        // found.
        scenes.find { !it.isActive }?.apply {
            return this
        }

        val base = context.resources.getString(R.string.dialog_new_scene_title)
        // With three existing scenes, all active, the name becomes the title string followed by 4.
        val name = "$base ${scenes.size + 1}"
        return SceneCreator.createScene(
            context,
            name,
            projectId,
            orientation,
            template,
        )
    }
}
