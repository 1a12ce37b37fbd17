package repository

import app.connection.ServerConfig
import app.onboarding2.NavigatePopBackStack
import app.ui.content.Command
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Leaves the older broker editor through its view model's commands. */
class BrokerNavigator {
    suspend fun back(viewModel: BaseViewModel) = viewModel.events.emit(Command(NavigatePopBackStack.INSTANCE))
}

/** The broker last loaded or saved by the older broker editor. */
class BrokerStateStore {
    val broker = MutableStateFlow<ServerConfig?>(null)
}

/** The app settings the older broker editor reads. */
class SettingsStore(val settings: app.storage.SettingsRepository)
