package app.core

import app.broker3.BrokerSessionManager
import app.storage.SceneRepository
import app.storage.WidgetPropertyRepository

/** The sources of the scene use case (the constructor that takes the scene repository). */
val ProjectContext.sceneRepository get() = first as SceneRepository
val ProjectContext.widgetPropertyRepository get() = second as WidgetPropertyRepository
val ProjectContext.brokerSessionManager get() = third as BrokerSessionManager
val ProjectContext.componentHelper get() = fourth as ComponentHelper
