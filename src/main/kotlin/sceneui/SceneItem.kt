package sceneui

import model.Scene

/** A scene as the other editor version shows it. */
class SceneItem(@JvmField val scene: Scene) {
    companion object {
        /** The same item holding another scene. */
        @JvmStatic
        fun withScene(item: SceneItem, scene: Scene) = SceneItem(scene)
    }
}
