package sceneui

import scene.model.SceneAction

/** One action of the scene as a row of the other editor version. */
data class SceneActionItem(val action: SceneAction)
