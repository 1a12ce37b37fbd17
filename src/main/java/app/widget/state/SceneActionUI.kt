/*
 * A data class that wraps one scene action with generated equality.
 */
package app.widget.state

import scene.model.SceneAction

data class SceneActionUI(val sceneAction: SceneAction)
