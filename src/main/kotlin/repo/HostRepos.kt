package repo

import app.broker2.BrokerWidgetStore

/** The older host's app configuration: after a restore the stored brokers and widgets get their default names. */
class AppConfig(private val store: BrokerWidgetStore) {
    suspend fun onBackupRestored() = store.assignDefaultNames()
}

/** The older host's broker sessions: the app's session manager. */
class SessionRepo(val sessions: app.broker3.BrokerSessionManager)
