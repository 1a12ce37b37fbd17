package app.core

import app.broker3.BrokerSessionManager
import app.storage.BrokerRepository
import app.storage.WidgetPropertyRepository
import com.solderen.mqttclient.data.db.AppDatabase

/** The widgets' local data source; the view-model factory fills it through its properties. */
class WidgetSource {
    lateinit var database: AppDatabase
    lateinit var brokerRepo: BrokerRepository
    lateinit var mqttClientManager: BrokerSessionManager
    lateinit var widgetPropertyRepo: WidgetPropertyRepository
}
