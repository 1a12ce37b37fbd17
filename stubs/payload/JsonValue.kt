// Stand-ins for a JSON value library's typed values (a library merged into AppUtils, not served):
// each holds its key and value.
package payload

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

class JsonEntry<T>(val key: String, val value: T)

sealed class JsonValue

class BoolJsonValue(val data: JsonEntry<Boolean>) : JsonValue()

class IntJsonValue(val data: JsonEntry<Int>) : JsonValue()

class LongJsonValue(val data: JsonEntry<Long>) : JsonValue()

class DoubleJsonValue(val data: JsonEntry<Double>) : JsonValue()

class StringJsonValue(val data: JsonEntry<String>) : JsonValue()

class UriJsonValue(val data: JsonEntry<Uri>) : JsonValue()

class ObjectJsonValue(val data: JsonEntry<JSONObject>) : JsonValue()

class ArrayJsonValue(val data: JsonEntry<JSONArray>) : JsonValue()
