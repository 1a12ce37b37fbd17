package com.solderen.mqttclient.presentation.screen.scene

import androidx.compose.ui.graphics.Color
import app.model2.NamedEntry
import kotlinx.coroutines.flow.StateFlow
import scene.model.Scene
import scene.model.SceneAction

/**
 * The other version's scene editor's scene: its name, category (the scene's group), actions and
 * whether it is saved as a new one; [source] is the stored scene it was read from.
 */
data class SceneModel(
    val id: Long,
    val name: String,
    val category: NamedEntry,
    val items: List<SceneAction>,
    val isNew: Boolean,
    val source: Scene,
) {
    fun toScene(): Scene = source.copy(name = name, group = category)

    companion object {
        fun of(scene: Scene) = SceneModel(scene.id, scene.name, scene.group, scene.actions, false, scene)
    }
}

/** A category the scene may be put in. */
data class SceneCategoryItem(val category: NamedEntry)

fun List<NamedEntry>.toItems() = map { it.toItem() }

fun NamedEntry.toItem() = SceneCategoryItem(this)

/** The scene shown on the screen and its two switches (enabled, and enabled by the user). */
data class SceneState(val scene: SceneModel?, val isEnabled: StateFlow<Boolean>, val isEnabledByUser: StateFlow<Boolean>)

/** The name field: its text and whether it may be saved. */
data class NameState(val name: String = "", val isValid: Boolean = false)

/** One action of the scene as a row of the list. */
data class ItemState(val action: SceneAction)

/** The kinds of scene the editor offers: the states a scene action sets. */
typealias SceneType = scene.model.ActivateState

/** The colours of a new scene when it is on and off, as the running editor gives them. */
val DefaultPrimaryColor = Color(0xFF4CAF50)
val DefaultSecondaryColor = Color(0xFF9E9E9E)
