package app.startup

import kotlinx.coroutines.flow.FlowCollector

/**
 * The setting and billing collectors of the AppContainer version: each kind does what the running
 * start view model's SettingsChangeCollector does for the same kind.
 */
class WorkActionLambda(container: AppContainer, kind: Int) : FlowCollector<Any?> {
    private val collector = SettingsChangeCollector(container, kind)

    override suspend fun emit(value: Any?) = collector.emit(value as Any)
}
