// Stand-ins for the same library's typed properties (merged into AppUtils, not served): a key and
// its value.
package property

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

sealed class Property<T>(val key: String, val value: T)

class BoolProperty(key: String, value: Boolean) : Property<Boolean>(key, value)

class IntProperty(key: String, value: Int) : Property<Int>(key, value)

class LongProperty(key: String, value: Long) : Property<Long>(key, value)

class DoubleProperty(key: String, value: Double) : Property<Double>(key, value)

class StringProperty(key: String, value: String) : Property<String>(key, value)

class UriProperty(value: Uri, key: String) : Property<Uri>(key, value)

class ObjectProperty(key: String, value: JSONObject) : Property<JSONObject>(key, value)

class ArrayProperty(key: String, value: JSONArray) : Property<JSONArray>(key, value)
