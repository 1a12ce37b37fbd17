package j8

import app.broker3.Direction
import app.storage.BrokerRepository
import app.storage.GroupOfWidgetRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import r7.WidgetFormData

/**
 * Fills the form's choices (groups, brokers, the JSON paths of a property's received payload) and starts
 * the form of a new widget at the end of its group.
 */
class WidgetFormSetup(
    private val groups: GroupOfWidgetRepository,
    private val brokers: BrokerRepository,
    private val widgets: WidgetRepository,
    private val data: WidgetDataRepository,
) {
    suspend fun loadChoices(state: WidgetFormState) {
        state.groups.value = groups.getGroups()
        state.brokers.value = brokers.observeBrokers().first().map { it.id to it.name }
    }

    suspend fun newForm(groupId: Long): WidgetFormData =
        WidgetFormData(groupId = groupId, position = widgets.countByGroup(groupId))

    /**
     * The paths of the values in the property's latest payload from the broker, `{"t": 1, "a": [2]}`
     * giving `$.t` and `$.a[0]`; none when that payload is no JSON object or array.
     */
    suspend fun receivedJsonPaths(propertyId: Long): List<String> {
        val record = withContext(data.dispatcher) { data.dataOfWidgetDao.getLatestDataOfWidget(propertyId) }
        if (record == null || record.type != Direction.RECEIVED) return emptyList()
        val payload = runCatching { JSONTokener(record.data).nextValue() }.getOrNull()
        return if (payload is JSONObject || payload is JSONArray) jsonPaths("$", payload) else emptyList()
    }

    private fun jsonPaths(path: String, value: Any?): List<String> = when (value) {
        is JSONObject -> value.keys().asSequence().toList().flatMap { key ->
            jsonPaths(if (key.matches(Regex("[A-Za-z_][A-Za-z0-9_]*"))) "$path.$key" else "$path['$key']", value.opt(key))
        }
        is JSONArray -> (0 until value.length()).flatMap { jsonPaths("$path[$it]", value.opt(it)) }
        else -> listOf(path)
    }
}
