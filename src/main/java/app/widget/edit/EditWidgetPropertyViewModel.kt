/*
 * Turns user input on the widget-property edit screen into events for a shared reducer holder, and
 * exposes the reducer's state and effects as flows. The init block attaches the holder to
 * viewModelScope, then, inside launchIn blocks, calls reducer.load with the id from saved state
 * and hands every emitted state to the view mapper. Each handler passes a message built from its
 * argument to Ob.b_2.a.a and then dispatches one event object. Only the back handler also sends an
 * analytics event. Both exposed flows use map, which is cold, so the mapping runs again for each
 * collector.
 */
package app.widget.edit

import U0.C_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.ScreenAnalytics
import app.broker.BrokerModel
import app.event2.AddNotificationClick
import app.event2.BackClick
import app.event2.BrokerIdChanged
import app.event2.BrokerItemClick
import app.event2.CharsAfterDividerChanged
import app.event2.ConfirmBackClick
import app.event2.DoneClick
import app.event2.DoneEnableChanged
import app.event2.IconSelected
import app.event2.InJsonPathChanged
import app.event2.InsertAdapter
import app.event2.JsonPathEnable
import app.event2.MaxValueChanged
import app.event2.MinValueChanged
import app.event2.NameChanged
import app.event2.NotificationClick
import app.event2.OutPostfixChanged
import app.event2.OutPrefixChanged
import app.event2.ParseStateOffChanged
import app.event2.ParseStateOnChanged
import app.event2.QosSelected
import app.event2.RemoveNotificationClick
import app.event2.RetainEnabled
import app.event2.TimeJsonPathChanged
import app.event2.TimeOutCommandChanged
import app.event2.TopicChanged
import app.event2.TopicOutChanged
import app.event2.TopicOutEnabled
import app.event2.TopicRepository
import app.event2.TypeSelected
import app.mapper.ViewMapperImpl
import app.model.Icon2
import app.model.PropertyType
import app.model.Qos
import app.notification.NotificationExecutionConditionsUI
import app.ui.content.BaseViewModel
import app.widget.notification.ExecutionConditionsHolder
import com.google.android.gms.internal.measurement.M1_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Hilt supplies every constructor argument. The saved-state handle is read once, when the id is
 * initialised, so a later change under that key is not seen.
 */
@HiltViewModel
class EditWidgetPropertyViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    viewMapper: ViewMapperImpl,
    serializerFactory: M1_2,
    appAnalytics: ScreenAnalytics,
    editWidgetPropertyReducer: TopicRepository,
    resourceProvider: ExecutionConditionsHolder
) : BaseViewModel(), EditWidgetPropertyContract {

    private val appAnalytics: ScreenAnalytics = appAnalytics
    private val reducer: TopicRepository = editWidgetPropertyReducer
    private val resourceProvider: ExecutionConditionsHolder = resourceProvider


    val viewMapper: ViewMapperImpl = viewMapper
    val serializerFactory: M1_2 = serializerFactory

    // -1 when the screen was opened without a property id
    private val widgetPropertyId: Long = savedStateHandle.get<Long>("widget_property_id") ?: -1L
    /**
     * Each reducer state is converted with mapToPropertyState. Nothing is cached here, so a
     * collector gets values only as the reducer's state flow emits them.
     */
    override val propertyState: Flow<PropertyState> = reducer.state
        .map { state -> state.mapToPropertyState() }

    /**
     * Effects, not states, drive this flow: each effect becomes a DetailState through
     * mapToDetailState.
     */
    override val detailState: Flow<DetailState> =  reducer.effects
        .map { effect -> effect.mapToDetailState() }

    /**
     * The holder is attached to viewModelScope before load and the state collection are started,
     * so both run against a holder already bound to this view model's scope.
     */
    init {
        val scope= viewModelScope
        reducer.holder.attach(scope)
        launchIn {
            // Passes -1 when no id was saved; what load does with that value is decided inside
            // load.
            reducer.load(widgetPropertyId)
        }

        launchIn {
            // Each state is passed to viewMapper.handle in emission order. This collection is
            // separate from the propertyState mapping that the UI collects.
            reducer.state.collect {
                state ->
                viewMapper.handle(state)
            }
        }
    }

    /**
     * Like every handler below, this builds a message containing the raw value and dispatches
     * exactly one event. No validation happens here; the reducer receives the input as given.
     */
    override fun onOutJsonPathChanged(value: C_2) {
        Ob.b_2.a.a("onOutJsonPathChanged($value)")
        reducer.holder.dispatch(OutPrefixChanged(value))
    }

    override fun onJsonPathEnable(value: Boolean) {
        Ob.b_2.a.a("onJsonPathEnable($value)")
        reducer.holder.dispatch(JsonPathEnable(value))
    }

    override fun onQosSelected(value: Qos) {
        Ob.b_2.a.a("onQosSelected($value)")
        reducer.holder.dispatch(QosSelected(value))
    }

    override fun onParseStateOnChanged(value: C_2) {
        Ob.b_2.a.a("onParseStateOnChanged($value)")
        reducer.holder.dispatch(ParseStateOnChanged(value))
    }

    /**
     * Sets the broker by its raw id. onBrokerItemClick, by contrast, dispatches the whole
     * BrokerModel.
     */
    override fun onBrokerIdChanged(brokerId: Long) {
        Ob.b_2.a.a("setBroker brokerId=$brokerId")
        reducer.holder.dispatch(BrokerIdChanged(brokerId))
    }

    override fun onJsonPathChanged(value: C_2) {
        Ob.b_2.a.a("onJsonPathChanged($value)")
        reducer.holder.dispatch(InJsonPathChanged(value))
    }

    override fun onRetainEnable(value: Boolean) {
        Ob.b_2.a.a("onRetainEnable($value)")
        reducer.holder.dispatch(RetainEnabled(value))
    }

    /**
     * The same NotificationExecutionConditionsUI value identifies the item for both the click
     * event and the removal event.
     */
    override fun onNotificationClick(notification: NotificationExecutionConditionsUI) {
        Ob.b_2.a.a("onNotificationClick($notification)")
        reducer.holder.dispatch(NotificationClick(notification))
    }


    override fun onRemoveNotification(notification: NotificationExecutionConditionsUI) {
        Ob.b_2.a.a("onRemoveNotification($notification)")
        reducer.holder.dispatch(RemoveNotificationClick(notification))
    }

    override fun onTopicChanged(value: C_2) {
        Ob.b_2.a.a("onTopicChanged($value)")
        reducer.holder.dispatch(TopicChanged(value))
    }

    override fun onNameChanged(value: C_2) {
        Ob.b_2.a.a("onNameChanged($value)")
        reducer.holder.dispatch(NameChanged(value))
    }

    override fun onParseStateOffChanged(value: C_2) {
        Ob.b_2.a.a("onParseStateOffChanged($value)")
        reducer.holder.dispatch(ParseStateOffChanged(value))
    }

    override fun onJsonPathOutEnableClick(value: C_2) {
        Ob.b_2.a.a("onJsomPathOutEnabledClick($value)")
        reducer.holder.dispatch(OutPostfixChanged(value))
    }

    /**
     * Dispatches DoneClick without checking the flag set through onDoneEnableChanged.
     */
    override fun onDoneClick() {
        Ob.b_2.a.a("onDoneClick()")
        reducer.holder.dispatch(DoneClick)
    }

    override fun onJsonPathTimeEnabled(value: Boolean) {
        Ob.b_2.a.a("onJsomPathTimeEnabled($value)")
        reducer.holder.dispatch(InsertAdapter(value))
    }

    /**
     * Analytics is logged before BackClick is dispatched, so the click is recorded whatever the
     * holder does with it. onConfirmBackClick dispatches ConfirmBackClick with no analytics.
     */
    override fun onBackClick() {
        Ob.b_2.a.a("onBackClick()")
        appAnalytics.logEvent(
            "click_view_analytics_event", "back"
        )
        reducer.holder.dispatch(BackClick)
    }

    override fun onBrokerItemClick(brokerUI: BrokerModel) {
        Ob.b_2.a.a("onBrokerItemClick($brokerUI)")
        reducer.holder.dispatch(BrokerItemClick(brokerUI))
    }

    /**
     * Unlike most text handlers here, this takes a plain String rather than C_2.
     */
    override fun onCharsAfterDividerChanged(value: String) {
        Ob.b_2.a.a("onCharsAfterDividerChanged($value)")
        reducer.holder.dispatch(CharsAfterDividerChanged(value))
    }

    override fun onConfirmBackClick() {
        Ob.b_2.a.a("onConfirmBackClick()")
        reducer.holder.dispatch(ConfirmBackClick)
    }

    override fun onTypeSelected(type: PropertyType) {
        Ob.b_2.a.a("onTypeSelected($type)")
        reducer.holder.dispatch(TypeSelected(type))
    }

    override fun onMaxValueChanged(value: C_2) {
        Ob.b_2.a.a("onMaxValueChanged($value)")
        reducer.holder.dispatch(MaxValueChanged(value))
    }

    override fun onIconSelected(value: Icon2) {
        Ob.b_2.a.a("onIconSelected($value)")
        reducer.holder.dispatch(IconSelected(value))
    }

    override fun onCommandSubChanged(value: C_2) {
        Ob.b_2.a.a("onCommandSubChanged($value)")
        reducer.holder.dispatch(TopicOutChanged(value))
    }

    override fun onTopicOutEnable(value: Boolean) {
        Ob.b_2.a.a("onTopicOutEnable($value)")
        reducer.holder.dispatch(TopicOutEnabled(value))
    }

    override fun onTimeJsonPathChanged(value: C_2) {
        Ob.b_2.a.a("onTimeJsonPathChanged($value)")
        reducer.holder.dispatch(TimeJsonPathChanged(value))
    }

    override fun onTimeOutCommandChanged(value: C_2) {
        Ob.b_2.a.a("onTimeOutCommandChanged($value)")
        reducer.holder.dispatch(TimeOutCommandChanged(value))
    }

    override fun onDoneEnableChanged(value: Boolean) {
        Ob.b_2.a.a("onDoneClick()")
        reducer.holder.dispatch(DoneEnableChanged(value))
    }

    override fun onMinValueChanged(value: C_2) {
        Ob.b_2.a.a("onMinValueChanged($value)")
        reducer.holder.dispatch(MinValueChanged(value))
    }

    /**
     * AddNotificationClick carries no data, so repeated clicks dispatch identical events.
     */
    override fun onAddNotificationClick() {
        Ob.b_2.a.a("onAddNotificationClick()")
        reducer.holder.dispatch(AddNotificationClick)
    }
}
