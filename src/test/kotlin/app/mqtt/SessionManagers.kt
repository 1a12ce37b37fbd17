package app.mqtt

import android.app.Application
import app.broker3.BrokerSessionManager
import app.storage.BrokerRepository
import app.storage.ConnectionRepository
import app.storage.SettingsRepository
import com.solderen.mqttclient.data.db.AppDatabase

/** The session manager on this database, built as app/di/SwitchingProvider (id 18) builds it. */
fun AppDatabase.brokerSessionManager(context: Application) = BrokerSessionManager(
    BrokerRepository(widgetPropertyDao()),
    ConnectionRepository(arrangementOrderDao(), widgetGroupDao()),
    SettingsRepository(settingsDao(), context.getSharedPreferences("settings", 0), context),
    ServiceHolder(context), NetworkStateMonitor(context), context
)
