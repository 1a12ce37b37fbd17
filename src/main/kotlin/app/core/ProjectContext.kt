package app.core

import app.broker3.BrokerSessionManager
import app.storage.SceneRepository
import app.storage.SettingsRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRepository

/**
 * The view models' MQTT use-case holder: one class serves two use cases, each made from its own
 * sources (the constructors below, as the view-model factory calls them).
 */
class ProjectContext private constructor(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
) {
    /** The broker sessions with the widget properties, their helper and the settings. */
    constructor(
        sessions: BrokerSessionManager,
        properties: WidgetPropertyRepository,
        helper: ComponentHelper,
        settings: SettingsRepository,
    ) : this(sessions as Any, properties as Any, helper as Any, settings as Any)

    /** The widgets with the broker sessions, their values and the helper. */
    constructor(
        widgets: WidgetRepository,
        sessions: BrokerSessionManager,
        data: WidgetDataRepository,
        helper: ComponentHelper,
    ) : this(widgets as Any, sessions as Any, data as Any, helper as Any)

    /** The scenes with the widget properties, the broker sessions and the helper (running a scene). */
    constructor(
        scenes: SceneRepository,
        properties: WidgetPropertyRepository,
        sessions: BrokerSessionManager,
        helper: ComponentHelper,
    ) : this(scenes as Any, properties as Any, sessions as Any, helper as Any)
}
