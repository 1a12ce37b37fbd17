package app.util3

import app.flow.ConnectedFlow
import app.widget.property.WidgetProperty2
import kotlinx.coroutines.flow.Flow

/** The raw message flow of a property, kept as the property's state. */
var WidgetProperty2.rawState: Flow<Any?>
    get() = state
    set(value) {
        state = ConnectedFlow(value)
    }
