/*
 * Data model of a scene: its enabled and disabled look, its actions and its group. job is declared
 * outside the constructor, so equals, hashCode and copy ignore it.
 */
package scene.model

import app.model.Icon2
import app.model2.NamedEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class Scene(
    val id: Long,
    var name: String,
    var enabledIcon: Icon2,
    var disabledIcon: Icon2,
    var argbEnabledColor: Int,
    var argbDisabledColor: Int,
    val actions: MutableList<SceneAction>,
    val group: NamedEntry,
    val isActive: Boolean,
) {
    var job: Flow<*> = emptyFlow<Nothing>()
}
