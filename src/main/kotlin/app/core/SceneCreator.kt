package app.core

import app.storage.NotificationRepository
import app.storage.WidgetPropertyRepository

/** Builds a broker's property use case from the widget properties and their notifications. */
class SceneCreator(
    val widgetPropertyRepository: WidgetPropertyRepository,
    val notificationRepository: NotificationRepository,
)
