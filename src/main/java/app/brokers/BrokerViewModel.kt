/*
 * Holds the broker list screen's state and turns UI events into selection changes, navigation
 * commands and background jobs. Broker data is loaded once at construction. Job classes receive
 * this view model and write to brokers, jobs and the repository. A change to brokers reaches the
 * UI only when updateState copies it into the state flow. The selection decides what a broker
 * click does: open the broker, select it or unselect it.
 */
package app.brokers

import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.broker2.BrokerClientController
import app.storage.BrokerRepository
import app.logging.AppLogger
import app.navigation.NavigateAdd
import app.navigation.NavigateEdit
import app.ui.buttons.ButtonWidget
import app.ui.content.BaseViewModel
import app.ui.content.NavigateCommand
import app.ui.content.SelectionState
import broker.ui.BrokerUI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BrokerViewModel @Inject constructor(
    getBrokerWithWidgetCountUseCase: BrokerRepository,
    helper: BrokerRepository,
    private val appAnalytics: ScreenAnalytics,
    val connectionManager: BrokerClientController,
) : BaseViewModel() {

    val repository: BrokerRepository = helper
    /**
     * Holds the last connection job launched for each broker id. EventHandlerJob reads this map so
     * that a new connection change for a broker does not start while the previous one is still
     * active.
     */
    val jobs = mutableMapOf<Long, Job>()

    /**
     * Working copy of the list. Setting it alone does not update the screen; call updateState
     * afterwards.
     */
    var brokers: List<BrokerUI> = emptyList()

    private val stateFlow = MutableStateFlow(
        BrokersScreenState(
            titleId = 2131755080,
            Any(),
            brokers = emptyList()
        )
    )

    /**
     * This exposes the same MutableStateFlow, so collectors see every value written by
     * updateState.
     */
    val state = stateFlow

    val selection = SelectionState(0)

    init {
        AppLogger.logger.log("init $this")

        // Loading starts in viewModelScope as soon as the view model is created. The loader gets
        // both the launched coroutine scope and this view model.
        viewModelScope.launch{
            LoadBrokersWithWidgetCount(getBrokerWithWidgetCountUseCase, this@BrokerViewModel).invoke(this)
        }
    }

    suspend fun handleAction(event: OnCtrlButtonClick) {
        when (event.button) {
            ButtonWidget.Select -> {
                // Only the first selected id is edited. Clearing the selection afterwards makes
                // the next broker click open a broker again instead of toggling it.
                val id = selection.getSelectedArray()[0]
                onEditBroker(id)
                selection.clear()

            }
            ButtonWidget.Remove -> {
                AppLogger.logger.log("onClickRemove()")
                appAnalytics.logEvent("click_view_analytics_event", "remove")

                viewModelScope.launch {
                    DeleteBrokerJob(viewModel = this@BrokerViewModel).execute()
                }
            }
            ButtonWidget.Cancel -> {
                AppLogger.logger.log("onClickCancel()")
                appAnalytics.logEvent("click_view_analytics_event", "cancel")
                selection.clear()
            }

            ButtonWidget.Add -> {
                onClickAdd()
            }

            // Close behaves exactly like Cancel, including its log text and analytics label.
            ButtonWidget.Close -> {
                AppLogger.logger.log("onClickCancel()")
                appAnalytics.logEvent("click_view_analytics_event", "cancel")
                selection.clear()
            }

            ButtonWidget.None -> {
            }

            ButtonWidget.Back -> {
                appAnalytics.logEvent("click_view_analytics_event", "back")
                viewModelScope.launch{ NavigateBackJob(viewModel = this@BrokerViewModel).execute() }
            }
        }
    }

    suspend fun onBrokerClick(brokerClick: BrokerClickEvent) {
        AppLogger.logger.log("onBrokerClick(event=$brokerClick)")

        appAnalytics.logEvent(
            "click_view_analytics_event",
            "brokerClick id=${brokerClick.brokerId}"
        )
        val brokerId = brokerClick.brokerId
        AppLogger.logger.log("onClickBroker brokerId = $brokerId")
        // For example, with ids 3 and 5 selected, clicking 5 unselects it and clicking 7 adds it.
        // With nothing selected, clicking 7 opens broker 7 for editing.
        val selected = selection.getSelectedArray()
        // Without a selection a click opens the broker, otherwise it toggles its selection
        if (selected.isEmpty()) {
            onEditBroker(brokerId)
        } else if (selected.contains(brokerId)) {
            onUnselectedBroker(brokerId)
        } else {
            onBrokerSelected(brokerId)
        }

    }

    fun onClickAdd() {
        AppLogger.logger.log("onClickAdd()")
        appAnalytics.logEvent(
            "click_view_analytics_event",
            "Add",
        )
        // This function does not suspend, so it uses tryEmit. onEditBroker suspends and uses emit
        // instead.
        events.tryEmit(NavigateCommand(NavigateAdd()))
    }

    fun onBrokerSelected(id: Long) {
        AppLogger.logger.log("onBrokerSelected()")
        appAnalytics.logEvent(
            "click_view_analytics_event",
            "brokerSelected id=$id"
        )
        selection.addId(id)
    }

    private fun onUnselectedBroker(id: Long) {
        AppLogger.logger.log("onUnselectedBroker()")
        appAnalytics.logEvent(
            "click_view_analytics_event",
            "brokerUnselected id=$id"
        )
        selection.removeId(id)
    }

    suspend fun onEditBroker(brokerId: Long) {
        AppLogger.logger.log("onEditBroker(brokerId = $brokerId)")
        appAnalytics.logEvent(
            "click_view_analytics_event",
            "editBroker",
        )

        events.emit(NavigateCommand(NavigateEdit(brokerId)))
    }

    /**
     * Each event runs in its own viewModelScope coroutine, so non-suspending UI callbacks can call
     * this directly.
     */
    fun onEvent(event: BrokerEvent) {
        AppLogger.logger.log("onEvent($event)")
        viewModelScope.launch {
            EventHandlerJob(event, viewModel = this@BrokerViewModel)
                .execute()
        }
    }

    /**
     * Only the brokers field of the state changes; the title and other fields are kept.
     */
    fun updateState() {
        AppLogger.logger.log("updateState  brokers = $brokers itemSelected = brokers")
        stateFlow.value = stateFlow.value.copy(
            brokers = brokers
        )
    }


}
