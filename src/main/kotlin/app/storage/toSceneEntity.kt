package app.storage

import app.data.entity.SceneEntity
import scene.model.Scene

/** The scene's row (its actions are rows of their own). */
fun toSceneEntity(scene: Scene) = with(scene) {
    SceneEntity(id, name, enabledIcon, disabledIcon, argbEnabledColor, argbDisabledColor, group.rowId, isActive)
}
