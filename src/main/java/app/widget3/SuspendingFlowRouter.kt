/*
 * Routes each value a flow emits to a handler picked by the integer kind fixed at construction.
 * The source and target fields are untyped, and each handler casts them to the type it needs, so a
 * caller must pair each kind with a matching source and target or the first emission throws
 * ClassCastException. Most handlers treat source as the downstream collector and target as the
 * provider of flows, sessions or a mapping function, and emit a transformed value. Kind 10 and the
 * fallback branch emit nothing: they call back or update a Compose state. Kind 8 writes its result
 * into a view model.
 */
package app.widget3

import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.binding.WidgetBindingSources
import app.broker2.BrokerClientController
import app.broker3.BrokerSessionManager
import app.logging.AppLogger
import app.connection.ConnectionItems
import app.connection.ServerConfig
import app.data.HistoryRepository
import app.data.WidgetEnricher
import app.data.WidgetStateLoader
import app.editor.WidgetEditorViewModel
import app.items.WidgetItem
import app.model.WidgetModel
import app.model2.NamedEntry
import app.mqtt.MqttConnection
import app.publish.PublishViewModel
import app.sources.WidgetFlowSources
import app.storage.WidgetDataRepository
import app.storage.WidgetRepository
import app.util.ItemLists
import app.widget.picker.WidgetTypePickerState
import app.widget.property.IndexedPropertyHolder
import widget.property.PropertyHolder
import app.widget5.WidgetPredicate
import app.widget5.WidgetUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Flow collector whose handling of each emitted value is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
public class SuspendingFlowRouter public constructor(
    @JvmField public val source: Any,
    @JvmField public val kind: Int,
    @JvmField public val target: Any
) : FlowCollector<Any?> {
    /**
     * Kinds 0 to 13 each have a handler and any other kind falls through to interaction tracking.
     * List casts check only the list type, because of erasure, so a wrong element type fails later
     * when an element is read.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            13 -> emitBrokers(value as List<ServerConfig>)
            12 -> emitRepositoryWidgets(value as List<NamedEntry>)
            11 -> emitNewWidgets(value as List<WidgetModel>)
            10 -> emitIndex((value as Number).toInt())
            9 -> emitWithCurrentEntry(value as List<Any?>)
            8 -> bindWidget(value as PropertyHolder)
            7 -> emitMapped(value)
            6 -> emitPagingEvent(value)
            5 -> emitPagedResult(value)
            4 -> emitConnections(value as List<MqttConnection>)
            3 -> emitSingleWidget(value as WidgetItem)
            2 -> emitEnrichedWidgets(value as List<WidgetModel>)
            1 -> emitWidgetStatesWithSource(value as WidgetModel)
            0 -> emitWidgetStates(value as WidgetModel)
            else -> trackInteraction(value)
        }
    }

    /**
     * Mutates each item in place, attaching its data flow, its broker session's connection state
     * and its value flow, then emits the same widget object. The map result is discarded and only
     * the side effects matter.
     */
    private suspend fun emitWidgetStates(widget: WidgetModel) {
        val items = widget.items as Iterable<WidgetItem>
        val collector = source as FlowCollector<Any?>
        items.map { item ->
            item.dataFlow = ((target as WidgetBindingSources).widgetData as WidgetDataRepository).getDataFlow(item.widgetId)
            item.connectionState = ((target as WidgetBindingSources).brokerSessions as BrokerSessionManager).getSession(item.broker.id).connectionState
            item.valueFlow = ((target as WidgetBindingSources).history as HistoryRepository).observeValue(item.widgetId)
        }
        collector.emit(widget)
    }

    /**
     * Same steps as kind 0, but the flows come from a WidgetStateLoader target.
     */
    private suspend fun emitWidgetStatesWithSource(widget: WidgetModel) {
        val items = widget.items as Iterable<WidgetItem>
        val collector = source as FlowCollector<Any?>
        items.map { item ->
            item.dataFlow = ((target as WidgetStateLoader).widgetData as WidgetDataRepository).getDataFlow(item.widgetId)
            item.connectionState = ((target as WidgetStateLoader).brokerSessions as BrokerSessionManager).getSession(item.broker.id).connectionState
            item.valueFlow = ((target as WidgetStateLoader).history as HistoryRepository).observeValue(item.widgetId)
        }
        collector.emit(widget)
    }

    private suspend fun emitEnrichedWidgets(widgets: List<WidgetModel>) {
        val collector = source as FlowCollector<Any?>
        // Each widget is passed with the target to the static enrich call, and the output list
        // keeps the input order.
        val enriched = widgets.map { widget ->
            WidgetEnricher.enrich(target as WidgetEnricher, widget)
        }
        collector.emit(enriched)
    }

    private suspend fun emitSingleWidget(item: WidgetItem) {
        val sources = target as WidgetFlowSources
        val widgetId = item.widgetId
        val collector = source as FlowCollector<Any?>
        // Unlike kinds 0 and 1, no connection state is attached here.
        item.dataFlow = (sources.widgetData as WidgetDataRepository).getDataFlow(widgetId)
        item.valueFlow = ((target as WidgetFlowSources).history as HistoryRepository).observeValue(item.widgetId)
        collector.emit(item)
    }

    private suspend fun emitConnections(connections: List<MqttConnection>) {
        val collector = source as FlowCollector<Any?>
        // Each connection is bound to the state stored under its own id before the list is wrapped
        // into ConnectionItems.
        connections.map { connection ->
            connection.bindState((target as BrokerClientController).stateRepository.getState(connection.id))
        }
        collector.emit(ConnectionItems.from(connections))
    }

    /**
     * Pure pass-through to the downstream collector.
     */
    private suspend fun emitPagedResult(value: Any?) {
        (source as FlowCollector<Any?>).emit(value)
    }

    private suspend fun emitPagingEvent(value: Any?) {
        val event = value
        // Logging happens only when the "Paging" tag is loggable at verbose level, and the event
        // is forwarded either way.
        if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
            Log.v("Paging", "Collected $event", null)
        }
        (source as FlowCollector<Any?>).emit(event)
    }

    private suspend fun emitMapped(value: Any?) {
        val event = value
        val collector = source as FlowCollector<Any?>
        // The target function's result, including null, is what goes downstream.
        collector.emit((target as (Any?) -> Any?).invoke(event))
    }

    private suspend fun emitWithCurrentEntry(entries: List<Any?>) {
        val viewModel = target as WidgetEditorViewModel
        // Copying keeps the incoming list unchanged, so [a, b] becomes [a, b, current] only in the
        // emitted copy.
        val combined = entries.toMutableList()
        combined.add(viewModel.currentEntry.value)
        (source as FlowCollector<Any?>).emit(combined)
    }

    private fun emitIndex(index: Int) {
        // Out-of-range indices are dropped. With 3 items, index 2 reaches the callback but 3 and
        // -1 do not.
        if (index >= 0 && index < ((source as WidgetTypePickerState).items as Collection<*>).size) {
            (target as (Int) -> Unit).invoke(index)
        }
    }

    private suspend fun emitNewWidgets(widgets: List<WidgetModel>) {
        AppLogger.logger.log(
            "income new widgets(count:" + widgets.size + "): " +
                widgets.map { widget -> "id:" + widget.id + "-position:" + widget.position }
        )
        // The sequence stays lazy until toList. A filter id of 0 or below leaves that filter off,
        // so with both ids at 0 every widget is emitted.
        var filtered = widgets.asSequence()
        val uiState = target as WidgetUiState
        if (uiState.primaryFilterId > 0L) {
            filtered = filtered.filter(WidgetPredicate(uiState, 0))
        }
        if (uiState.secondaryFilterId > 0L) {
            filtered = filtered.filter(WidgetPredicate(uiState, 1))
        }
        (source as FlowCollector<Any?>).emit(filtered.toList())
    }

    private suspend fun emitRepositoryWidgets(entries: List<NamedEntry>) {
        // Each entry becomes one element, and the result is emitted as an ArrayList.
        val widgets = entries.map { entry -> WidgetRepository.toWidgets(entry) }
        (source as FlowCollector<Any?>).emit(ItemLists.toArrayList(widgets.toMutableList()))
    }

    private suspend fun emitBrokers(connections: List<ServerConfig>) {
        AppLogger.logger.log("brokers:$connections")
        val collector = source as FlowCollector<Any?>
        // Sessions are emitted in the same order as the configs.
        val sessions = connections.map { connection ->
            (target as BrokerSessionManager).getSession(connection.id)
        }
        collector.emit(sessions)
    }

    private fun trackInteraction(value: Any?) {
        // Values of type d_2 are added and values of type e_2 remove their a field. The target
        // flag is true while any entry remains, so after two adds and one remove it stays true.
        val interactions = source as ArrayList<Any?>
        if (value is z.d_2) {
            interactions.add(value)
        } else if (value is z.e_2) {
            interactions.remove(value.a)
        }
        (target as MutableState<Boolean>).value = !interactions.isEmpty()
    }

    /**
     * Can also be called directly. The widget lookup runs on the IO dispatcher, and the view model
     * state is written after it returns.
     */
    public suspend fun bindWidget(property: PropertyHolder) {
        val viewModel = source as PublishViewModel
        val widgetStore = viewModel.widgetStore
        val widgetId = property.widgetId
        // The widget is looked up on the IO dispatcher.
        val widget = withContext(
            Dispatchers.IO,
            WidgetLoadBlock(widgetStore, widgetId, null) as suspend CoroutineScope.() -> WidgetModel
        )
        // The title joins the widget name and the property name, as in "Lamp/brightness".
        viewModel.title.value = widget.name + "/" + property.name
        viewModel.selectedProperty.value = property
        // cachedIn ties the paging cache to viewModelScope, so collectors share loaded pages until
        // the view model is cleared.
        viewModel.pagingData.value = (target as HistoryRepository).getHistory(property.id)
            .cachedIn(viewModel.viewModelScope)
        // Only indexed properties set the position, and other properties leave the previous value
        // in place.
        if (property is IndexedPropertyHolder) {
            viewModel.selectedPosition.value = property.position
        }
    }
}
