/*
 * Backs the broker create and edit screen: it loads a broker into editable UI state, applies user
 * events to that state and saves the result. Field edits arrive through onEvent, which changes
 * properties of the current BrokerUI held in broker. onClickDone checks the form, then either
 * updates an existing broker (only when its server config changed) or stores a new one. The
 * initialBroker and broker pair is compared through toServerConfig to find unsaved changes, both
 * when saving and on back navigation. After a save, control goes to a connect command during
 * onboarding, or to navigation to the broker editor otherwise.
 */
package app.broker

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.broker2.BrokerClientController
import app.broker2.BrokerSaveJob
import app.broker2.BrokerWidgetStore
import app.broker2.UpdateBrokerWork
import app.broker3.DialogMessageBus
import app.connection.ServerConfig
import app.core.UpdateBrokerUseCase
import app.mqtt.core.ProtocolUtils
import app.onboarding2.ConnectBrokerState
import app.onboarding2.NavigatePopBackStack
import app.sync.BrokerSyncer
import app.ui.content.BaseViewModel
import app.ui.content.Command
import broker.ui.BrokerUI
import broker.ui.ProtocolType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger

@HiltViewModel
class BrokerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val infoHandler: DialogMessageBus,
    private val repository: BrokerSyncer,
    internal val brokerRepository: BrokerWidgetStore,
    internal val updateBrokerUseCase: UpdateBrokerUseCase,
    internal val context: Context,
    private val appAnalytics: ScreenAnalytics,
    private val brokerStore: BrokerClientController
) : BaseViewModel() {

    /**
     * Navigation arguments. A missing brokerId becomes 0, which marks a new broker rather than an
     * edit.
     */
    private val isOnboarding: Boolean = savedStateHandle["isOnboarding"] ?: false
    internal var brokerId: Long = savedStateHandle["brokerId"] ?: 0L

    /**
     * Set once at construction, so reassigning brokerId after a save does not change it.
     */
    internal val isEditing = brokerId != 0L

    /**
     * The loaded snapshot and the working copy. Comparing their server configs tells whether the
     * user changed anything.
     */
    internal var initialBroker: BrokerUI? = null
    internal var broker: BrokerUI? = null
    private var formState: FormState? = null

    /**
     * Starting state shown before loading finishes. The title resource depends on whether a
     * positive broker id was passed, and every protocol entry is offered.
     */
    val uiState: MutableStateFlow<BrokerState> =
        MutableStateFlow(
            BrokerState(
                titleResId = if (brokerId > 0L) 2131755191 else 2131755039,
                brokerUI = ServerConfig(name = "").toBrokerUI(),
                protocols = ProtocolType.entries
            )
        )

    /**
     * Loading starts as soon as the view model exists, so the form fills without the screen asking
     * for it.
     */
    init {
        loadBroker()
    }

    /**
     * Delegates to LoadBrokerSuspend, which gets this view model. It runs again after an
     * onboarding save.
     */
    private fun loadBroker() {
        launchIn(
            block = LoadBrokerSuspend(this)
        )
    }

    /**
     * When broker is null or invalid, only a warning is logged. Otherwise the save runs in a
     * launched coroutine.
     */
    fun onClickDone() {
        AppLogger.logger.debug("onClickDone()")
        appAnalytics.logEvent("click_view_analytics_event", "done")

       // Read once into a local, so the validity check and the saved config come from the same
       // instance.
       val brokerUi: BrokerUI? = broker
        if(brokerUi != null){
            if (brokerUi.isValid()) {
                launchIn {
                    val serverConfig: ServerConfig = brokerUi.toServerConfig()
                    // runCatching wraps both branches, so an exception from the update or the save
                    // reaches the error handling below.
                    val result = runCatching {
                        val brokerId: Long = if (this@BrokerViewModel.brokerId > 0L) {
                            val usecase = updateBrokerUseCase
                            val config = broker?.toServerConfig()
                            // The update is skipped when nothing differs from the loaded broker.
                            // Either way, the existing id is the result.
                            val hasChanged = initialBroker?.toServerConfig() != config
                            if (hasChanged) {
                                AppLogger.logger.info("updateBrokerUseCase")
                                val invoke = UpdateBrokerWork(usecase, serverConfig)
                                // Storage work runs on the IO dispatcher, off the main thread.
                                withContext(Dispatchers.IO) {
                                    invoke.invoke()
                                }
                            }
                            this@BrokerViewModel.brokerId
                        } else {
                            AppLogger.logger.info("create broker $serverConfig")
                            val brokerId: Long = withContext(Dispatchers.IO) {
                                val brokerSaveJob = BrokerSaveJob(brokerRepository, serverConfig)
                                brokerSaveJob.invoke()
                            }
                            // The creation is recorded on the main dispatcher once the new id is
                            // known.
                            withContext(Dispatchers.Main) {
                                RecordBrokerCreated(this@BrokerViewModel, brokerId).invoke()
                            }
                            AppLogger.logger.debug("created broker id = $brokerId")
                            brokerId
                        }

                        brokerId
                    }
                    result.onSuccess { brokerId: Long ->
                            AppLogger.logger.debug("onSuccess brokerId=$brokerId")
                            // During onboarding, the form switches to the saved config with its
                            // new id and a connect command is emitted. Otherwise, navigation to
                            // the editor is launched.
                            if (isOnboarding) {
                                loadBroker()
                                broker = serverConfig.copy(id = brokerId).toBrokerUI()
                                this@BrokerViewModel.brokerId = brokerId
                                loadBroker()
                                events.emit(Command(ConnectBrokerState(brokerId)))
                            } else {
                                launchIn(
                                    block = NavigateToBrokerEditor(
                                            this@BrokerViewModel,
                                            brokerId
                                        )
                                )
                            }
                        }
                    // On failure, the error is logged and a string-resource message is posted to
                    // the dialog bus.
                    val exception: Throwable? = result.exceptionOrNull()
                        if (exception != null) {
                            AppLogger.logger.error(exception)
                            val message = context.getString(2131755199)
                            DialogMessageBus.postMessage(infoHandler, message)
                        }
                    }
            }
            else{
                AppLogger.logger.warn("data is not valid")
            }
        }
        else{
            AppLogger.logger.warn("broker is null")
        }
    }

    /**
     * Each event runs in its own viewModelScope coroutine. Click, text and protocol handlers do
     * nothing while broker is still null.
     */
    fun onEvent(event: Event) {
        AppLogger.logger.debug("onEvent($event)")
        viewModelScope.launch {
            when (event) {
                is OnClick -> {
                    val clickEvent: OnClick = event
                    appAnalytics.logEvent("click_view_analytics_event", clickEvent.toString())
                    val brokerUi: BrokerUI? = broker
                    if(brokerUi == null){
                        return@launch
                    }
                    when (clickEvent.button) {
                        is AuthToggle -> {
                            // Flips the stored auth flag. The save button reuses onClickDone,
                            // which makes its own checks.
                            val authEnabled = !brokerUi.authEnabled.value
                            broker?.authEnabled?.value = authEnabled
                        }
                        is SaveButton -> onClickDone()
                        is SelfSignedToggle -> brokerUi.selfSigned.value = !brokerUi.selfSigned.value
                    }
                }

                is AfterTextChanged -> {
                    val textFieldEvent: AfterTextChanged = event
                    val fieldId: FieldObserver = textFieldEvent.field
                    val textFieldValue: TextFieldValue = textFieldEvent.value
                    // copy replaces only the value, leaving the field's other properties as they
                    // were.
                    when (fieldId) {
                        is LogoutObserver -> broker?.controlClient?.let { it.value = it.value.copy(value = textFieldValue) }
                        is PasswordObserver -> broker?.password?.let { it.value = it.value.copy(value = textFieldValue) }
                        is ThemeObserver -> broker?.theme?.let { it.value = it.value.copy(value = textFieldValue) }
                        is UrlObserver -> broker?.url?.let { it.value = it.value.copy(value = textFieldValue) }
                        is UsernameObserver -> broker?.username?.let {
                            it.value = it.value.copy(value = textFieldValue)
                        }

                        is PortObserver -> {
                            // Accept only digit-only input that fits in a port number
                            val portValue: String = textFieldValue.text
                            // Removes every non-digit. If the length changed, the input held other
                            // characters and is rejected. For example, "80a" becomes "80", so
                            // lengths 3 and 2 differ and the edit is dropped.
                            val numericValue: String =
                                Pattern.compile("[^0-9]").matcher(portValue).replaceAll("")

                            if (numericValue.length == textFieldValue.text.length) {
                                // toIntOrNull gives null for empty text or digits beyond Int
                                // range, so those edits are dropped without a log. "65536" parses
                                // but exceeds 65535, so it is only logged.
                                val port: Int? = numericValue.toIntOrNull()
                                if (port != null) {
                                    if (port <= 65535) {
                                        broker?.port?.let { it.value = it.value.copy(value = textFieldValue) }
                                    } else {
                                        AppLogger.logger.warn("value $port not allow here")
                                    }
                                }
                            }
                        }
                    }
                }

                is AfterProtocolChanged -> {
                    val type: ProtocolType = event.protocol
                    val brokerUi: BrokerUI? = broker
                    if(brokerUi != null){
                        val mutableState = brokerUi.protocol
                        // The protocol is stored as the enum's text, and the certificate flag
                        // comes from the chosen type through ProtocolUtils.
                        mutableState.value = app.ui.content.ValidatedTextField(TextFieldValue(type.toString()))
                        val usesSTcp = ProtocolUtils.requiresCertificate(type)
                        brokerUi.usesSTcpProtocol.value = usesSTcp
                    }
                }

                is BackItemClick -> {
                    // While editing, unsaved changes open the broker dialog and stop here, so no
                    // back analytics or navigation happen.
                    if (isEditing) {
                        if (initialBroker?.toServerConfig() != broker?.toServerConfig()) {
                            launchIn(block = ShowBrokerDialog(this@BrokerViewModel))
                            return@launch
                        }
                    }
                    appAnalytics.logEvent(
                        "click_view_analytics_event",
                        "back"
                    )
                    launchIn {
                        // Onboarding pops the back stack. Otherwise only the message state is
                        // reset.
                        if (isOnboarding) {
                            events.emit(Command(NavigatePopBackStack.INSTANCE))
                        } else {
                            resetMessage()
                        }
                    }
                }
            }
        }
    }
}
