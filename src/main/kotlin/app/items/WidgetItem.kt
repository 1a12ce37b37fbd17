package app.items

import app.connection.ServerConfig
import kotlinx.coroutines.flow.Flow

/** A widget property of a widget list with the flows bound to it: its latest data, its broker's connection state, its stored values. */
class WidgetItem(
    val widgetId: Long,
    val broker: ServerConfig,
) {
    var dataFlow: Flow<*>? = null
    var connectionState: Flow<*>? = null
    var valueFlow: Flow<*>? = null
}
