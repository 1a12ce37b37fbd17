package app.widget.notification

import app.flow.ConnectedFlow
import app.flow.PreferenceReader
import kotlinx.coroutines.flow.Flow

/** The property's data flow (WidgetDataRepository.getDataOfWidget gives it as Any) as a ConnectedFlow. */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun PreferenceReader.wrapFlow(flow: Any): ConnectedFlow = ConnectedFlow(flow as Flow<Any?>)
