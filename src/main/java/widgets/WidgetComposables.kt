/*
 * Compose UI for widget tiles: a status badge, a card that merges its items' connection states
 * into one status, and one switch row per property. WidgetCard gathers up to four items'
 * stateTrigger flows into one remembered ConnectionStatus, which sets the card's opacity and the
 * badge's status. The card's content draws a PropertyItem for each property. Switch toggles go up
 * through the shared onBooleanPropertyChange callback. The width and height getters work only for
 * subclasses that are also FixedSize or RatioSize.
 */
package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose2.AppHelpers
import app.connection.ConnectionStatus
import app.connection.NoFilterState
import app.flow.SyncStatusFlow
import app.logging.AppLogger
import app.startup.SettingsScreen
import app.startup.StateCollector
import app.ui.common.ConditionRequest
import app.ui.common.SFontIconContent
import app.ui.content.SearchComponents
import app.ui.icon.IconResolver
import app.ui.status.StatusIndicator
import app.widget.size.FixedSize
import app.widget.size.RatioSize
import app.widget.state.MultiWidgetUI
import app.widget.state.QuadSelectionCombiner
import app.widget.state.SelectionStateCombiner
import app.widget.state.TripleSelectionCombiner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import widget.property.PropertyHolder
import widget.property.SwitchWidgetPropertyUI
import widget.title.WidgetTitle

abstract class WidgetComposables {

    /**
     * Works only when the subclass also implements FixedSize or RatioSize; any other subclass
     * throws NoWhenBranchMatchedException. A RatioSize gives its diameter, so radius 12 yields 24.
     */
    open fun getWidth(): Float {
        return when (this) {
            is FixedSize -> width
            is RatioSize -> radius * 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Uses the same rule as getWidth, so a RatioSize widget is as tall as it is wide.
     */
    open fun getHeight(): Float {
        return when (this) {
            is FixedSize -> height
            is RatioSize -> radius * 2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {

        @Composable
        fun Badge(
            modifier: Modifier,
            properties: PropertyHolder,
            title: WidgetTitle,
            onBooleanPropertyChange: (SwitchWidgetPropertyUI, Boolean) -> Unit
        ) {
            // Stays null until the property's status flow emits its first color int. Until then
            // the dot gets a null color.
            val status by properties.statusColorFlow().collectAsState(null)
            // 2. Interpret the data
            val statusColor: Color? = status?.let { colorInt ->
                Color(colorInt)
            }
            SearchComponents.PulsingDot(
                modifier = modifier,
                color = statusColor,
                STitle = {
                    title(properties, onBooleanPropertyChange)
                }
            )
        }

        /**
         * Height depends on the property count. With two or fewer properties the card is
         * half-height less 4dp, so a 100dp width gives (100 − 8) / 2 = 46dp. With more properties
         * the card is square.
         */
        @Composable
        fun WidgetCard(
            widget: MultiWidgetUI,
            selected: Boolean,
            onClick: () -> Unit,
            onSelect: () -> Unit,
            onBooleanPropertyChange: (SwitchWidgetPropertyUI, Boolean) -> Unit
        ) {
            // Width comes from the app state held in a composition local, so every card follows
            // the same setting.
            val widgetWidth = SettingsScreen.localAppState.current.value.widgetWidth
            // Starts as NoFilterState, which the badge modifier below treats as "nothing received
            // yet" and draws at half opacity.
            val connectionStatus = remember {
                mutableStateOf<ConnectionStatus>(NoFilterState)
            }
            // Keyed on the property list, so collection restarts whenever the list instance
            // changes. The effect's coroutine is cancelled when the card leaves composition.
            LaunchedEffect(widget.properties) {
                if (widget.properties.isNotEmpty()) {
                    // The item count picks the combiner. One item's flow is used directly, two or
                    // three items use the matching combiner, and any other count combines the
                    // first four items with QuadSelectionCombiner.
                    val flow: Flow<ConnectionStatus> = when (widget.widget.items.size) {
                        1 -> widget.widget.items[0].stateTrigger
                        2 -> combine(
                            widget.widget.items[0].stateTrigger,
                            widget.widget.items[1].stateTrigger,
                            SelectionStateCombiner(),
                        )

                        3 -> combine(
                            widget.widget.items[0].stateTrigger,
                            widget.widget.items[1].stateTrigger,
                            widget.widget.items[2].stateTrigger,
                            TripleSelectionCombiner(),
                        )

                        else -> combine(
                            widget.widget.items[0].stateTrigger,
                            widget.widget.items[1].stateTrigger,
                            widget.widget.items[2].stateTrigger,
                            widget.widget.items[3].stateTrigger,
                            QuadSelectionCombiner(),
                        )
                    }
                    // collect suspends for as long as the effect runs, handing each combined
                    // status to a StateCollector built around the remembered state.
                    flow.collect(
                        StateCollector(connectionStatus)
                    )
                } else {
                    // With no properties, nothing is collected, so the card stays dimmed in its
                    // initial state.
                    AppLogger.logger.warn("Widget properties was empty. widget:" + widget)
                }
            }
            SearchComponents.ConnectionBadge(
                modifier = Modifier
                    .width(widgetWidth)
                    .height(if (widget.properties.size <= 2) (widgetWidth - 8.dp) / 2 else widgetWidth)
                    // Dimmed until a connection status other than the initial one arrives
                    .alpha(if (connectionStatus.value is NoFilterState) 0.5f else 1.0f),
                isConnected = widget.connectedState.value as Boolean,
                isMain = selected,
                connectionStatus = connectionStatus.value,
                onMainClick = onSelect,
                onClick = onClick,
                content = {
                    widget.properties.forEach { property ->
                        PropertyItem(Modifier, property, onBooleanPropertyChange)
                    }
                }
            )
        }

        /**
         * The shown switch value is a local pending choice if one exists, and otherwise the value
         * derived from the property's data flow. Taps set the pending value before reporting the
         * change.
         */
        @Composable
        fun PropertyItem(
            modifier: Modifier,
            property: SwitchWidgetPropertyUI,
            onChange: (SwitchWidgetPropertyUI, Boolean) -> Unit,
        ) {
            // 1. The State to track connectivity
            val isConnected by property.connectionStateFlow.collectAsState(initial = false)
            // Null until the first data arrives, and isChecked gets a null value in that case.
            val flowVal by property.dataFlow.collectAsState(null)
            val enabled = property.stateHolder
            // 2. The State to track the actual switch value
            val isChecked = ConditionRequest.isChecked(property, flowVal?.value)
            val iconId: Int? = IconResolver.resolve(property.getIcon())
            // Overrides the received switch value until the property gets disabled
            val pendingValue = remember { mutableStateOf<Boolean?>(null) }
            // Runs during composition. Once the property is disabled, the local choice is dropped
            // and the received value shows again.
            if (!enabled.value) pendingValue.value = null
            Column(
                modifier = modifier
            ) {
                // Starts at -1L until the derived sync flow emits.
                StatusIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    sizeValue = SyncStatusFlow(property.dataFlow, 8).collectAsState(-1L)
                )
                Box(modifier = Modifier.fillMaxSize()) {
                    // Read into a local so the smart cast to Boolean works on a stable value.
                    val value = pendingValue.value
                    val checked = if (value is Boolean) {
                        value
                    } else {
                        isChecked
                    }
                    val pending = if (isConnected is NoFilterState) {
                        true
                    } else {
                        false
                    }
                    // Remembered per callback and property, so the checkbox keeps the same lambda
                    // across recompositions. It is rebuilt when either key changes.
                    val eventHandler: (Boolean) -> Unit = remember(onChange, property) {
                        {
                            // Setting the pending value first makes the switch move at once,
                            // before any update arrives through dataFlow.
                            pendingValue.value = it
                            onChange(property, it)
                        }
                    }
                    AppHelpers.renderCheckbox(
                        modifier = Modifier,
                        isChecked = checked,
                        pending = pending,
                        enabled = enabled.value,
                        onCheckedChange = eventHandler,
                        icon = iconId?.let { SFontIconContent(it, 0) },
                    )
                }
            }
        }
    }

}
