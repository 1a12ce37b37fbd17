package app.scene

/** Whether a scene is switched ON or OFF (the actions of that state run). */
typealias GroupSceneState = scene.model.ActivateState
