package app.room.util

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import widget.property.PropertyUI
import widget.property.SwipeRefreshState

/** The property's name as typed, or null when empty. */
fun PropertyUI.getNameText(): String? = nameTextFieldState.textFieldValue.text.ifEmpty { null }

fun PropertyUI.getIconResource(): Int? = app.util.IconResolver.resolve(icon)

/** Same kind, same ids, name, topics, bounds' decimals and broker. */
fun PropertyUI.areWidgetsEquivalent(other: PropertyUI): Boolean =
    this::class == other::class && id == other.id && widgetId == other.widgetId &&
        getNameText() == other.getNameText() && icon == other.icon && qos == other.qos &&
        charsAfterDivider == other.charsAfterDivider &&
        topicInTextFieldState.toString() == other.topicInTextFieldState.toString() &&
        topicOutTextFieldState.toString() == other.topicOutTextFieldState.toString() &&
        broker == other.broker && externalBroker == other.externalBroker

fun PropertyUI.createIconFlow(): SwipeRefreshState =
    SwipeRefreshState(getIconResource(), valueColorFlow, blinkColorFlow, connectionStateFlow)

/** The colour (as its packed value) of the content the property stands in. */
@Composable
fun PropertyUI.readIconColor(): Long = LocalContentColor.current.value.toLong()
