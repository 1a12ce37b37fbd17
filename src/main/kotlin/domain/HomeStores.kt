package domain

import app.storage.BrokerRepository
import app.storage.GroupOfWidgetRepository

/** The home screen's groups, as the other version's widgets list holds them. */
class HomeStateStore(val groups: GroupOfWidgetRepository)

/** The brokers, as the other version's widgets list holds them. */
class BrokerInteractor(val brokers: BrokerRepository)
