package app.ui.navigation

import app.navigation.NavigationCommand
import scene.model.ActivateState

/** The scene editor (0 is a new scene). */
data class SceneDestination(val sceneId: Long) : NavigationCommand("EditScene/$sceneId")

/** The action editor of a scene: the action (0 is a new one) and whether it runs when the scene is switched ON or OFF. */
data class SceneActionDestination(val sceneId: Long, val sceneActionId: Long, val activateState: ActivateState) :
    NavigationCommand("EditSceneAction/$sceneId/$sceneActionId/$activateState")
