package app.widgets

import app.broker3.BrokerSessionManager
import app.storage.SceneRepository
import app.storage.SubscriptionRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository

/** The widget operations of the screen graph: properties, scenes, the broker sessions and the values. */
class WidgetInteractor(
    val widgetPropertyRepository: WidgetPropertyRepository,
    val sceneRepository: SceneRepository,
    val brokerSessionManager: BrokerSessionManager,
    val widgetDataResolver: WidgetDataResolver,
)

/** Resolves a widget's values from its stored data, subscriptions and properties. */
class WidgetDataResolver(
    val widgetDataRepository: WidgetDataRepository,
    val subscriptionRepository: SubscriptionRepository,
    val widgetPropertyRepository: WidgetPropertyRepository,
)
