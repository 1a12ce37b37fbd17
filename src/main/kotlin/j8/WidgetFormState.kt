package j8

import androidx.compose.runtime.mutableStateOf
import app.model2.NamedEntry

/** The choices of the widget form: the groups and the brokers (id to name). */
class WidgetFormState {
    val groups = mutableStateOf<List<NamedEntry>>(emptyList())
    val brokers = mutableStateOf<List<Pair<Long, String>>>(emptyList())
}
