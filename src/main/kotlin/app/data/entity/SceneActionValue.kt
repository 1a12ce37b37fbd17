package app.data.entity

import scene.model.ActivateState

/** A row of `scene_action`. */
data class SceneActionValue(
    @JvmField val id: Long,
    @JvmField val sceneId: Long,
    @JvmField val widgetPropertyId: Long,
    @JvmField val activateState: ActivateState,
    @JvmField val value: String
)
