package observer

import app.broker3.BrokerSessionManager
import app.core.ComponentHelper
import app.storage.WidgetDataRepository
import app.storage.WidgetRepository

/** What a widget view model observes; the view-model factory fills it through its properties. */
class ObserverHolder {
    lateinit var widgetRepo: WidgetRepository
    lateinit var mqttClientManager: BrokerSessionManager
    lateinit var widgetPropertyDataRepo: WidgetDataRepository
    lateinit var componentHelper: ComponentHelper
}
