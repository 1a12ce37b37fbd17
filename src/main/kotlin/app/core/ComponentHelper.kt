package app.core

import app.broker3.BrokerSessionManager
import app.storage.ConnectionRepository
import app.storage.GroupOfWidgetRepository
import app.storage.NotificationRepository
import app.storage.SubscriptionRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRepository

/**
 * The view models' use-case holder: one class serves several use cases, each made from its own three
 * sources (the constructors below, as the view-model factory calls them).
 */
class ComponentHelper private constructor(val first: Any, val second: Any, val third: Any) {
    /** Notification conditions of widget properties and their values. */
    constructor(notifications: NotificationRepository, properties: WidgetPropertyRepository, data: WidgetDataRepository) :
        this(notifications as Any, properties as Any, data as Any)

    /** The stored values of properties and their subscriptions. */
    constructor(data: WidgetDataRepository, subscriptions: SubscriptionRepository, properties: WidgetPropertyRepository) :
        this(data as Any, subscriptions as Any, properties as Any)

    /** A property with its values and the broker connections. */
    constructor(properties: WidgetPropertyRepository, data: WidgetDataRepository, connections: ConnectionRepository) :
        this(properties as Any, data as Any, connections as Any)

    /** Widgets with their broker sessions and groups. */
    constructor(widgets: WidgetRepository, sessions: BrokerSessionManager, groups: GroupOfWidgetRepository) :
        this(widgets as Any, sessions as Any, groups as Any)
}
