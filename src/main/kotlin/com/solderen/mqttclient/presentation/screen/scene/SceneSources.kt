package com.solderen.mqttclient.presentation.screen.scene

import android.content.SharedPreferences
import app.broker3.DialogMessageBus
import app.model.Icon2
import app.model2.NamedEntry
import app.scene2.invoke
import app.scene2.showMessage
import app.scene3.RemoveSceneByIdUseCase
import app.storage.GroupOfWidgetRepository
import app.storage.SceneRepository
import app.storage.observeScene
import app.storage.toModel
import app.widget.item.SceneWithDetails
import kotlinx.coroutines.flow.MutableStateFlow
import scene.model.Scene

/** Stores an edited scene. */
class SceneUpdater(private val useCase: RemoveSceneByIdUseCase) {
    suspend fun save(scene: SceneModel) {
        useCase(scene.toScene())
    }
}

/** Stores a new scene (no name, no actions yet) with the given colours and category. */
class SceneSaver(private val useCase: RemoveSceneByIdUseCase) {
    suspend fun newScene(color: Int, secondColor: Int, category: NamedEntry): Scene {
        val scene = Scene(0L, "", Icon2.LAMP, Icon2.NONE, color, secondColor, mutableListOf(), category, true)
        return scene.copy(id = useCase(scene))
    }
}

/** The stored scenes, read as the editor's model. */
class SceneDataSource(private val repository: SceneRepository) {
    val sceneDao = SceneDao()

    fun toModel(stored: SceneWithDetails?) = SceneModel.of(checkNotNull(stored).toModel())

    /** The scenes' queries the editor makes. */
    inner class SceneDao {
        fun observeScene(id: Long) = repository.sceneDao.observeScene(id)
    }
}

/** The categories a scene may be put in: the widget groups. */
class SceneLoader(private val groups: GroupOfWidgetRepository) {
    suspend fun load(): List<NamedEntry> = groups.getGroups()
}

/** Messages for the user: shown through the app's dialog bus, errors kept in [messages]. */
class InfoHandler(private val bus: DialogMessageBus) {
    val messages = MutableStateFlow<Info?>(null)

    fun showMessage(text: String) = bus.showMessage(text)

    data class Info(val title: String, val message: String)
}

typealias Settings = SharedPreferences

typealias Analytics = analytics.AnalyticsTracker

/** What the editor asks its screen to do. */
sealed class ScreenEvent {
    object BackEvent : ScreenEvent()
}
