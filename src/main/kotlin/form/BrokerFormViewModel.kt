package form

import androidx.compose.runtime.mutableStateOf
import app.connection.ServerConfig
import app.onboarding2.ConnectBrokerState
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import app.ui.content.BaseViewModel
import app.ui.content.Command
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * The onboarding's add-broker form: a new broker from its name, address and port; once it is
 * stored, the connect step for it.
 */
@HiltViewModel
class BrokerFormViewModel @Inject constructor(private val repository: BrokerRepository) : BaseViewModel() {
    val name = mutableStateOf("")
    val address = mutableStateOf("")
    val port = mutableStateOf("1883")

    /** Nothing is stored without an address and a port of 1 to 65535. */
    fun onSaveClick() {
        val port = port.value.toIntOrNull()?.takeIf { it in 1..65535 } ?: return
        val config = ServerConfig(url = address.value.trim().ifEmpty { return }, port = port, name = name.value.trim())
        launchIn {
            val id = withContext(repository.dispatcher) { BrokerInserter(repository, config).insert() as Long }
            events.emit(Command(ConnectBrokerState(id)))
        }
    }
}
