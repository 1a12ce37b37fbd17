package app.screen

import android.content.res.Resources
import app.analytics2.ScreenAnalytics
import app.broker3.DialogMessageBus
import app.scene.SceneInteractor
import app.storage.SettingsRepository
import app.widgets.WidgetInteractor

/** What the screen graph hands to its screens: interactors, data sources, settings, messages, analytics. */
class ScreenInjector(
    val sceneInteractor: SceneInteractor,
    val groups: Function<*>,
    val settingsRepository: SettingsRepository,
    val dialogMessageBus: DialogMessageBus,
    val scenes: Function<*>,
    val screenAnalytics: ScreenAnalytics,
    val removeScene: Function<*>,
    val widgetInteractor: WidgetInteractor,
    val resources: Resources,
    val onDone: () -> Unit,
)
