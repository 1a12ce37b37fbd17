package app.scene

import app.storage.SceneRepository
import app.storage.WidgetDataRepository

/** The scene operations of the screen graph: the scenes, a broker reconnect and the widget values. */
class SceneInteractor(
    val sceneRepository: SceneRepository,
    val reconnect: Function<*>,
    val widgetDataRepository: WidgetDataRepository,
)
